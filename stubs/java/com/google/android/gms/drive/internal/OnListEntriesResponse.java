// Stand-in for Google Play services 7.x Drive: the service's answer with listed entries; zzpP()
// gives their rows and zzpQ() the flag passed on with them.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.data.DataHolder;

public final class OnListEntriesResponse {
    private final DataHolder entries;
    private final boolean flag;

    public OnListEntriesResponse(DataHolder entries, boolean flag) {
        this.entries = entries;
        this.flag = flag;
    }

    public DataHolder zzpP() {
        return entries;
    }

    public boolean zzpQ() {
        return flag;
    }
}
