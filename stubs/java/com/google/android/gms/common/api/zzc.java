// Stand-in for Google Play services 7.x: a result over a DataHolder. Its status is the holder's,
// and releasing it closes the holder.
package com.google.android.gms.common.api;

import com.google.android.gms.common.data.DataHolder;

public abstract class zzc implements Result, Releasable {
    protected final DataHolder dataHolder;

    protected zzc(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public Status getStatus() {
        return new Status(dataHolder.getStatusCode());
    }

    @Override
    public void release() {
        dataHolder.close();
    }
}
