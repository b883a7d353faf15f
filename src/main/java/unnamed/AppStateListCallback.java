/*
 * Adapts zzja's zza(DataHolder) into a StateListResult for the holder; no separate status code
 * arrives, so the result is built from the data holder alone.
 */
package unnamed;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.internal.zzja;

/**
 * Callback that delivers a list of app state entries.
 */
public final class AppStateListCallback extends zzja {

  private final zza.zzb<AppStateManager.StateListResult> holder;

  public AppStateListCallback(zza.zzb<AppStateManager.StateListResult> holder) {
    // A null holder is rejected at construction with the given message.
    this.holder = zzu.zzb(holder, "Result holder must not be null");
  }

  @Override
  public final void zza(DataHolder dataHolder) {
    holder.zzm(new AppStateListResultImpl(dataHolder));
  }
}
