// Stand-in for Google Play services 7.x Games: a buffer of leaderboard scores over a DataHolder.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardScoreBuffer extends AbstractDataBuffer<Object> {
    public LeaderboardScoreBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}
