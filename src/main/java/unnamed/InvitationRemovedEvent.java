/*
 * Event for a zzi listener holder that carries the id of a removed invitation. zzn passes that id
 * to the listener's onInvitationRemoved, and zzmw is left empty because nothing needs freeing.
 */
package unnamed;

import com.google.android.gms.common.api.zzi;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

public final class InvitationRemovedEvent
  implements zzi.zzb<OnInvitationReceivedListener>
{
  private final String invitationId;

  InvitationRemovedEvent(String invitationId)
  {
    this.invitationId = invitationId;
  }

  public final void zzmw()
  {
  }

  public final void zzn(OnInvitationReceivedListener onInvitationReceivedListener)
  {
    onInvitationReceivedListener.onInvitationRemoved(this.invitationId);
  }
}
