/*
 * Supplies the failure result for Games API calls that accept a quest; subclasses add the request
 * itself and share this failure path.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;

/**
 * Base implementation for {@link com.google.android.gms.games.quest.Quests.AcceptQuestResult}
 * calls.
 */
public abstract class AcceptQuestBaseCall
    extends Games.BaseGamesApiMethodImpl<Quests.AcceptQuestResult> {

  private AcceptQuestBaseCall(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  // The byte argument is ignored.
  public AcceptQuestBaseCall(GoogleApiClient googleApiClient, byte unused) {
    this(googleApiClient);
  }

  @Override
  public Quests.AcceptQuestResult createFailedResult(final Status status) {
    // The failed result carries the given status and a null quest, so callers must check the
    // status before using getQuest.
    return new Quests.AcceptQuestResult() {
      @Override
      public Quest getQuest() {
        return null;
      }

      @Override
      public Status getStatus() {
        return status;
      }
    };
  }
}
