// Stand-in for Google Play services 7.x Games: the result of loading leaderboard scores.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Leaderboards {
    interface LoadScoresResult extends Result, Releasable {
        Leaderboard getLeaderboard();

        LeaderboardScoreBuffer getScores();
    }
}
