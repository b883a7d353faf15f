// Stand-in for Google Play services 7.x Drive: the service's answer with a resource's parents;
// zzpR() gives their rows.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.data.DataHolder;

public final class OnListParentsResponse {
    private final DataHolder parents;

    public OnListParentsResponse(DataHolder parents) {
        this.parents = parents;
    }

    public DataHolder zzpR() {
        return parents;
    }
}
