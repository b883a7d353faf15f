// Stand-in for Google Play services 7.x Cast: told how a media channel request ended: with a
// status code and data (zza), or by timing out (zzy).
package com.google.android.gms.cast.internal;

public interface zzo {
    void zza(long requestId, int statusCode, Object data);

    void zzy(long requestId);
}
