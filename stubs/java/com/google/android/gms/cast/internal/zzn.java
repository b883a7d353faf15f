// Stand-in for Google Play services 7.x Cast: sends the messages of a cast channel (zza) under
// request ids it hands out (zzlu).
package com.google.android.gms.cast.internal;

import java.io.IOException;

public interface zzn {
    void zza(String namespace, String message, long requestId, String targetId) throws IOException;

    long zzlu();
}
