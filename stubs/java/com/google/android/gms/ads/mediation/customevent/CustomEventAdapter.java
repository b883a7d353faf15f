// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventAdapter of Google Play
// services 7.x: the mediation adapter of a custom event; it keeps the banner view it is handed.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public final class CustomEventAdapter implements MediationBannerAdapter {
    private View bannerView;

    /** Keeps the view the custom event loaded. */
    public static void a(CustomEventAdapter adapter, View view) {
        adapter.bannerView = view;
    }

    public View getBannerView() {
        return bannerView;
    }
}
