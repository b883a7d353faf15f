// Stand-in for Google Play services 7.x Games: the callbacks the Games service answers through
// (invitations loaded, received, removed). A subclass takes the answers it expects.
package com.google.android.gms.games.internal;

import com.google.android.gms.common.data.DataHolder;

public abstract class AbstractGamesCallbacks {
    public void zzp(DataHolder dataHolder) {
    }

    public void zzq(DataHolder dataHolder) {
    }

    public void onInvitationRemoved(String invitationId) {
    }
}
