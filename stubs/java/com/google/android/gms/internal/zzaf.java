// Stand-in for Google Play services 7.x: zzaf, the Tag Manager experiment protocol messages.
package com.google.android.gms.internal;

public final class zzaf {
    private zzaf() {
    }

    /** A random experiment. */
    public static final class zzc {
        /** data layer key */
        public String zzaC;
        /** minimum */
        public long zzhS;
        /** maximum */
        public long zzhT;
        /** keep a stored value that lies in range */
        public boolean zzhU;
        /** lifetime (0: none) */
        public long zzhV;
    }

    /** Experiments. */
    public static final class zzd {
        /** experiment maps to push */
        public zzag.zza[] zzhW = new zzag.zza[0];
        /** keys to clear */
        public zzag.zza[] zzhX = new zzag.zza[0];
        /** random experiments */
        public zzc[] zzhY = new zzc[0];
    }

    /** A container's supplemental. */
    public static final class zzi {
        /** experiments */
        public zzd zziM;
    }
}
