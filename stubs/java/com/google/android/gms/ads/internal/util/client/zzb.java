// Stand-in for com.google.android.gms.ads.internal.util.client.zzb of Google Play services 7.x:
// the ads log; messages go to android.util.Log under the tag "Ads".
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzb {
    private static final String TAG = "Ads";

    private zzb() {
    }

    public static void zzay(String message) {
        Log.d(TAG, message);
    }

    public static void zzb(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void zzd(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
