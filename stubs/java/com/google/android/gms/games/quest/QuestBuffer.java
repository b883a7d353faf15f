// Stand-in for Google Play services 7.x Games: a buffer of quests over a DataHolder.
package com.google.android.gms.games.quest;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class QuestBuffer extends AbstractDataBuffer<Quest> {
    public QuestBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}
