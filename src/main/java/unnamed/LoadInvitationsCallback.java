/*
 * Answers an invitation-loading request by wrapping the returned DataHolder in an
 * InvitationsLoadedResult and passing it to the holder's zzm. The constructor runs the holder
 * through zzu.zzb, with a not-null message, before storing it.
 */
package unnamed;

import com.google.android.gms.common.api.zza;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.multiplayer.Invitations;

public final class LoadInvitationsCallback extends AbstractGamesCallbacks
{
  private final zza.zzb<Invitations.LoadInvitationsResult> resultCallback;

  public LoadInvitationsCallback(zza.zzb<Invitations.LoadInvitationsResult> resultCallback)
  {
    this.resultCallback = zzu.zzb(resultCallback, "Holder must not be null");
  }

  public final void zzp(DataHolder dataHolder)
  {
    this.resultCallback.zzm(new InvitationsLoadedResult(dataHolder));
  }
}
