// Stand-in for Google Play services 7.x Ads: the information of an ad request, of which only the
// flag zzpJ.zzGJ is read.
package com.google.android.gms.ads.internal.request;

public final class AdRequestInfoParcel {
    public final Flags zzpJ = new Flags();

    public static final class Flags {
        /** Allows the request without the Play services check. */
        public boolean zzGJ;
    }
}
