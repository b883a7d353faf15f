// Stand-in for com.google.android.gms.common.internal.zzb of Google Play services 7.x: state
// assertions.
package com.google.android.gms.common.internal;

public final class zzb {
    private zzb() {
    }

    public static void zzU(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
