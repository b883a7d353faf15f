package unnamed;

import com.google.android.gms.common.api.zzc;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.Invitations;

/**
 * Loaded invitations over one DataHolder. The status comes from the holder, and release() closes
 * it.
 */
public final class InvitationsLoadedResult extends zzc
  implements Invitations.LoadInvitationsResult
{
  private final InvitationBuffer invitationBuffer;

  /**
   * zzc and the InvitationBuffer share the same DataHolder. No copy is made.
   */
  InvitationsLoadedResult(DataHolder dataHolder)
  {
    super(dataHolder);
    this.invitationBuffer = new InvitationBuffer(dataHolder);
  }

  public final InvitationBuffer getInvitations()
  {
    return this.invitationBuffer;
  }
}
