// Stand-in for Google Play services 7.x Wearable: turns a status code from the service into a
// Status.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;

public final class zzbg {
    private zzbg() {
    }

    public static Status zzfn(int statusCode) {
        return new Status(statusCode);
    }
}
