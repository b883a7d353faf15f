/*
 * Feeds invitation events from the games callback interface into a zzi listener holder. A removal
 * is passed on as an InvitationRemovedEvent carrying the id. A received DataHolder is read through
 * an InvitationBuffer, and its first invitation, if any, is sent as an InvitationReceivedEvent.
 */
package unnamed;

import com.google.android.gms.common.api.zzi;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

public final class InvitationCallbacks extends AbstractGamesCallbacks
{
  private final zzi<OnInvitationReceivedListener> invitationListeners;

  public InvitationCallbacks(zzi<OnInvitationReceivedListener> listeners)
  {
    this.invitationListeners = listeners;
  }

  public final void onInvitationRemoved(String invitationId)
  {
    this.invitationListeners.zza(new InvitationRemovedEvent(invitationId));
  }

  public final void zzq(DataHolder dataHolder)
  {
    InvitationBuffer invitationBuffer = new InvitationBuffer(dataHolder);
    Invitation invitation;
    try
    {
      // Only row 0 is used, and any further rows are ignored. freeze() takes a copy, so the
      // invitation stays usable after the buffer is released below.
      if (invitationBuffer.getCount() > 0)
        invitation = invitationBuffer.get(0).freeze();
      else
        invitation = null;
    }
    finally
    {
      // Runs in finally, so the DataHolder is released even if reading row 0 throws.
      invitationBuffer.release();
    }
    // An empty buffer leaves invitation null, and no event is sent.
    if (invitation != null)
      this.invitationListeners.zza(new InvitationReceivedEvent(invitation));
  }
}
