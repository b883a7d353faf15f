/*
 * Each callback logs through zzb.zzay and then makes one matching call on the mediation listener,
 * passing the adapter as the source. onAdLoaded first passes the adapter and the loaded view to
 * CustomEventAdapter.a and notifies the listener only after that.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.internal.util.client.zzb;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * A CustomEventBannerListener that forwards events to the MediationBannerListener supplied
 * by a mediation adapter, passing its CustomEventAdapter as the <code>MediationAdapter</code>.
 */
public final class BannerListenerForwarder implements CustomEventBannerListener {

  private final CustomEventAdapter adapter;
  private final MediationBannerListener listener;

  public BannerListenerForwarder(
      CustomEventAdapter adapter, MediationBannerListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public void onAdClicked() {
    zzb.zzay("Custom event adapter called onAdClicked.");
    listener.onAdClicked(adapter);
  }

  @Override
  public void onAdClosed() {
    zzb.zzay("Custom event adapter called onAdClosed.");
    listener.onAdClosed(adapter);
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    zzb.zzay("Custom event adapter called onAdFailedToLoad.");
    // The custom event's error code reaches the mediation listener unchanged.
    listener.onAdFailedToLoad(adapter, errorCode);
  }

  @Override
  public void onAdLeftApplication() {
    zzb.zzay("Custom event adapter called onAdLeftApplication.");
    listener.onAdLeftApplication(adapter);
  }

  @Override
  public void onAdLoaded(View view) {
    zzb.zzay("Custom event adapter called onAdLoaded.");
    // Runs before the listener is told, so whatever the listener does in onAdLoaded happens after
    // this call.
    CustomEventAdapter.a(adapter, view);
    listener.onAdLoaded(adapter);
  }

  @Override
  public void onAdOpened() {
    zzb.zzay("Custom event adapter called onAdOpened.");
    listener.onAdOpened(adapter);
  }

}
