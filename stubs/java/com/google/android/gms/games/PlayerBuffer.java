// Stand-in for Google Play services 7.x Games: a buffer of players over a DataHolder.
package com.google.android.gms.games;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class PlayerBuffer extends AbstractDataBuffer<Object> {
    public PlayerBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}
