/*
 * Supplies the failure result for a Games API call that yields a Quests.LoadQuestsResult. When the
 * call fails, the base class obtains a result from createFailedResult. That result carries the
 * given status and an empty quest buffer. Concrete subclasses perform the call itself.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.quest.QuestBuffer;
import com.google.android.gms.games.quest.Quests;

public abstract class LoadQuestsImpl extends Games.BaseGamesApiMethodImpl
{

    private LoadQuestsImpl(GoogleApiClient client)
    {
        super(client);
    }

    public LoadQuestsImpl(GoogleApiClient client, byte ignored)
    {
        this(client);
    }

    @Override
    public Result createFailedResult(final Status status)
    {
        return new Quests.LoadQuestsResult() {

            @Override
            public final QuestBuffer getQuests()
            {
                // Returns an empty QuestBuffer, not null, and its data holder carries the
                // failure's status code, so callers can iterate it and find no quests.
                return new QuestBuffer(DataHolder.empty(status.getStatusCode()));
            }

            @Override
            public final Status getStatus()
            {
                return status;
            }

            @Override
            public final void release()
            {
            }

        };
    }
}
