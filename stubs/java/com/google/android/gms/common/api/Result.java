// Stand-in for Google Play services 7.x: the result of an API call, which has a status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
