/*
 * Supplies the failure result for Games calls that load leaderboard scores: the given status, a
 * null leaderboard and a score buffer built from DataHolder.zzbi(14).
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

/**
 * Base class for calls whose result is {@link
 * com.google.android.gms.games.leaderboard.Leaderboards.LoadScoresResult}.
 */
public abstract class LoadScoresBaseCall extends Games.BaseGamesApiMethodImpl<Leaderboards.LoadScoresResult> {

  private LoadScoresBaseCall(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  // The byte argument is ignored.
  public LoadScoresBaseCall(GoogleApiClient googleApiClient, byte unused) {
    this(googleApiClient);
  }

  @Override
  public Leaderboards.LoadScoresResult createFailedResult(final Status status) {
    return new Leaderboards.LoadScoresResult() {
      @Override
      public Leaderboard getLeaderboard() {
        // Callers must check the status before using the leaderboard, since it is null here.
        return null;
      }

      @Override
      public LeaderboardScoreBuffer getScores() {
        // Each call builds a new buffer, so repeated calls never share an instance.
        return new LeaderboardScoreBuffer(DataHolder.zzbi(14));
      }

      @Override
      public Status getStatus() {
        return status;
      }

      // Does nothing; buffers handed out by getScores are not tracked by this result.
      @Override
      public void release() {
      }
    };
  }
}
