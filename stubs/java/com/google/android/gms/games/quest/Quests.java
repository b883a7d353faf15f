// Stand-in for Google Play services 7.x Games: the results of accepting a quest, claiming a
// milestone and loading quests.
package com.google.android.gms.games.quest;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Quests {
    interface AcceptQuestResult extends Result {
        Quest getQuest();
    }

    interface ClaimMilestoneResult extends Result {
        Milestone getMilestone();

        Quest getQuest();
    }

    interface LoadQuestsResult extends Result, Releasable {
        QuestBuffer getQuests();
    }
}
