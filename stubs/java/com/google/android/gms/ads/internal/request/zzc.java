// Stand-in for Google Play services 7.x Ads: zzc, the ad request service; zzc.zzb is the check an
// ad request must pass.
package com.google.android.gms.ads.internal.request;

public final class zzc {
    private zzc() {
    }

    public interface zzb {
        boolean zzd(AdRequestInfoParcel parcel);
    }
}
