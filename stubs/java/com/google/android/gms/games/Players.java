// Stand-in for Google Play services 7.x Games: the result of loading players.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Players {
    interface LoadPlayersResult extends Result, Releasable {
        PlayerBuffer getPlayers();
    }
}
