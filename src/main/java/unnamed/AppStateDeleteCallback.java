/*
 * Adapts zzja's zzg(statusCode, stateKey) into a StateDeletedResult for the holder, turning the
 * raw code into a Status and keeping the key it concerns.
 */
package unnamed;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.internal.zzja;

/**
 * Callback that delivers the result of deleting app state.
 */
public final class AppStateDeleteCallback extends zzja {

  private final zza.zzb<AppStateManager.StateDeletedResult> holder;

  public AppStateDeleteCallback(zza.zzb<AppStateManager.StateDeletedResult> holder) {
    // Fails fast on a null holder with the given message.
    this.holder = zzu.zzb(holder, "Result holder must not be null");
  }

  @Override
  public final void zzg(int statusCode, int stateKey) {
    Status status = new Status(statusCode);
    holder.zzm(new StateDeletedResultImpl(status, stateKey));
  }
}
