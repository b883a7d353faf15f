/*
 * Event for a zzi listener holder that carries one received Invitation. zzn hands the stored
 * Invitation to the listener's onInvitationReceived. zzmw does nothing, because the event holds
 * nothing that needs freeing.
 */
package unnamed;

import com.google.android.gms.common.api.zzi;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

public final class InvitationReceivedEvent
  implements zzi.zzb<OnInvitationReceivedListener>
{
  private final Invitation invitation;

  InvitationReceivedEvent(Invitation invitation)
  {
    this.invitation = invitation;
  }

  public final void zzmw()
  {
  }

  public final void zzn(OnInvitationReceivedListener onInvitationReceivedListener)
  {
    onInvitationReceivedListener.onInvitationReceived(this.invitation);
  }
}
