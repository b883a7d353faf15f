// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener of
// Google Play services 7.x: the banner events a custom event reports.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdClicked();
}
