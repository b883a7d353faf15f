// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAdapter of Google Play
// services 7.x: the adapter a MediationBannerListener is told about.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
