/*
 * Supplies the failure result for a Games API call that yields a Quests.ClaimMilestoneResult. When
 * the call fails, the base class obtains a result from createFailedResult. That result carries the
 * given status, and its milestone and quest are null. Concrete subclasses perform the call itself.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;

public abstract class ClaimMilestoneImpl extends Games.BaseGamesApiMethodImpl
{

    private ClaimMilestoneImpl(GoogleApiClient client)
    {
        super(client);
    }

    /**
     * The byte argument is never read; it only gives this public constructor a signature distinct
     * from the private one it delegates to.
     */
    public ClaimMilestoneImpl(GoogleApiClient client, byte ignored)
    {
        this(client);
    }

    @Override
    public Result createFailedResult(final Status status)
    {
        return new Quests.ClaimMilestoneResult() {

            @Override
            public final Milestone getMilestone()
            {
                return null;
            }

            @Override
            public final Quest getQuest()
            {
                return null;
            }

            @Override
            public final Status getStatus()
            {
                return status;
            }

        };
    }
}
