// Stand-in for Google Play services 7.x Games: a buffer of invitations over a DataHolder.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class InvitationBuffer extends AbstractDataBuffer<Invitation> {
    public InvitationBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}
