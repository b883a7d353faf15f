/*
 * Supplies the failure result for Games calls that load players: the given status plus a player
 * buffer built from DataHolder.zzbi(14).
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.Players;

/**
 * Base class for calls whose result is {@link
 * com.google.android.gms.games.Players.LoadPlayersResult}.
 */
public abstract class LoadPlayersBaseCall extends Games.BaseGamesApiMethodImpl<Players.LoadPlayersResult> {

  private LoadPlayersBaseCall(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  // The byte argument is ignored.
  public LoadPlayersBaseCall(GoogleApiClient googleApiClient, byte unused) {
    this(googleApiClient);
  }

  @Override
  public Players.LoadPlayersResult createFailedResult(final Status status) {
    return new Players.LoadPlayersResult() {
      @Override
      public PlayerBuffer getPlayers() {
        // Each call builds a new buffer, so repeated calls never share an instance.
        return new PlayerBuffer(DataHolder.zzbi(14));
      }

      @Override
      public Status getStatus() {
        return status;
      }

      // Does nothing; buffers handed out by getPlayers are not tracked by this result.
      @Override
      public void release() {
      }
    };
  }
}
