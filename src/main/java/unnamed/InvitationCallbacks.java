package unnamed;

import com.google.android.gms.common.api.zzi;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

/**
 * Turns invitation updates into events and dispatches them through the listener holder.
 */
public final class InvitationCallbacks extends AbstractGamesCallbacks
{
  private final zzi<OnInvitationReceivedListener> invitationListeners;

  public InvitationCallbacks(zzi<OnInvitationReceivedListener> paramListeners)
  {
    this.invitationListeners = paramListeners;
  }

  public final void onInvitationRemoved(String paramString)
  {
    this.invitationListeners.zza(new InvitationRemovedEvent(paramString));
  }

  public final void zzq(DataHolder paramDataHolder)
  {
    // Only the first invitation is used. It is frozen so it stays valid after the buffer is
    // released in finally.
    InvitationBuffer localInvitationBuffer = new InvitationBuffer(paramDataHolder);
    Invitation localInvitation;
    try
    {
      if (localInvitationBuffer.getCount() > 0)
        localInvitation = localInvitationBuffer.get(0).freeze();
      else
        localInvitation = null;
    }
    finally
    {
      localInvitationBuffer.release();
    }
    // An empty buffer leaves the invitation null, so no event is sent.
    if (localInvitation != null)
      this.invitationListeners.zza(new InvitationReceivedEvent(localInvitation));
  }
}
