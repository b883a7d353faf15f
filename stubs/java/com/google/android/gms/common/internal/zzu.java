// Stand-in for Google Play services 7.x: argument checks that refuse null or a false argument.
package com.google.android.gms.common.internal;

public final class zzu {
    private zzu() {
    }

    public static <T> T zzu(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T zzb(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void zzb(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
