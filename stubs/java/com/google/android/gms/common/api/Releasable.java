// Stand-in for Google Play services 7.x: a result that holds data to release when done with it.
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
