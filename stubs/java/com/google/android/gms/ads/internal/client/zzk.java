// Stand-in for com.google.android.gms.ads.internal.client.zzk of Google Play services 7.x: zzgw()
// tells whether the caller is on the main thread, where ads work must not block.
package com.google.android.gms.ads.internal.client;

import android.os.Looper;

public final class zzk {
    private static final zzk INSTANCE = new zzk();

    private zzk() {
    }

    public static zzk zzcA() {
        return INSTANCE;
    }

    public boolean zzgw() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
