// Stand-in for com.google.android.gms.ads.internal.zzp of Google Play services 7.x: the ad host
// AsyncSignals reads, with its context (zzpH) and version info (zzpJ).
package com.google.android.gms.ads.internal;

import android.content.Context;

public class zzp {
    public final Context zzpH;
    public final VersionInfo zzpJ;

    public zzp(Context context, VersionInfo versionInfo) {
        this.zzpH = context;
        this.zzpJ = versionInfo;
    }

    /** The ads version (zzGG) and its flag (zzGJ). */
    public static final class VersionInfo {
        public final String zzGG;
        public final boolean zzGJ;

        public VersionInfo(String version, boolean flag) {
            this.zzGG = version;
            this.zzGJ = flag;
        }
    }
}
