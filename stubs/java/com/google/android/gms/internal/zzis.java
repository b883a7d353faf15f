// Stand-in for Google Play services 7.x App Invites: a callback that hands what it is told to a
// result holder (field a).
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;

public abstract class zzis<R> {
    protected final zza.zzb<R> a;

    protected zzis(zza.zzb<R> resultHolder) {
        this.a = resultHolder;
    }

    public abstract void zza(Status status);
}
