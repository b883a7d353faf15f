// Stand-in for Google Play services 7.x App State: a buffer of app state entries over a DataHolder.
package com.google.android.gms.appstate;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class AppStateBuffer extends AbstractDataBuffer<Object> {
    public AppStateBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}
