// Stand-in for com.google.android.gms.internal.zzbz of Google Play services 7.x: the ads flags
// AsyncSignals reads, at fixed values.
package com.google.android.gms.internal;

import java.util.function.Supplier;

public final class zzbz {
    /** Signals use the application context. */
    public static final Supplier<Boolean> zztM = () -> Boolean.TRUE;
    /** The signals flag follows the host's version info. */
    public static final Supplier<Boolean> zztU = () -> Boolean.TRUE;

    private zzbz() {
    }
}
