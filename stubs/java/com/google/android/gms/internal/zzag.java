// Stand-in for Google Play services 7.x: zzag, the Tag Manager value protocol message. zzag.zza is
// one value; its type says which fields hold it.
package com.google.android.gms.internal;

public final class zzag {
    private zzag() {
    }

    public static final class zza {
        /** 1 string, 2 list, 3 map, 4 macro reference, 5 function id, 6 integer, 7 template,
         *  8 boolean. */
        public int type;
        /** string */
        public String zziR;
        /** list items */
        public zza[] zziS = new zza[0];
        /** map keys */
        public zza[] zziT = new zza[0];
        /** map values, paired with the keys */
        public zza[] zziU = new zza[0];
        /** macro reference (the macro's name) */
        public String zziV;
        /** function id */
        public String zziW;
        /** integer */
        public long zziX;
        /** boolean */
        public boolean zziY;
        /** template tokens */
        public zza[] zziZ = new zza[0];
        /** escapings to apply */
        public int[] zzja = new int[0];
        /** contains references */
        public boolean zzjb;
    }
}
