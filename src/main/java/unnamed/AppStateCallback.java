/*
 * Adapts a zzja callback to a result holder: each zza(statusCode, dataHolder) is wrapped in an
 * AppStateResultImpl and passed to holder.zzm.
 */
package unnamed;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.internal.zzja;

/**
 * Callback that delivers loaded app state.
 */
public final class AppStateCallback extends zzja {

  private final zza.zzb<AppStateManager.StateResult> holder;

  public AppStateCallback(zza.zzb<AppStateManager.StateResult> holder) {
    // A null holder fails here with the given message instead of later at delivery.
    this.holder = zzu.zzb(holder, "Result holder must not be null");
  }

  @Override
  public final void zza(int statusCode, DataHolder dataHolder) {
    holder.zzm(new AppStateResultImpl(statusCode, dataHolder));
  }
}
