// Stand-in for Google Play services 7.x: told the result of a pending API call.
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
