// Stand-in for Google Play services 7.x: zzbg, the Tag Manager logger, through android.util.Log.
package com.google.android.gms.tagmanager;

import android.util.Log;

public final class zzbg {
    static final String TAG = "GoogleTagManager";

    private zzbg() {
    }

    /** Warning. */
    public static void zzaz(String message) {
        Log.w(TAG, message);
    }

    /** Error with its cause. */
    public static void zzb(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** Debug. */
    public static void zzaC(String message) {
        Log.d(TAG, message);
    }
}
