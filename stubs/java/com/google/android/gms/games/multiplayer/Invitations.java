// Stand-in for Google Play services 7.x Games: the result of loading invitations.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Invitations {
    interface LoadInvitationsResult extends Result, Releasable {
        InvitationBuffer getInvitations();
    }
}
