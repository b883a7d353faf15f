// Stand-in for com.google.android.gms.location.internal.zzh of Google Play services 7.x
// (settings callbacks): the settings result, and zza, the base of its receivers.
package com.google.android.gms.location.internal;

import com.google.android.gms.location.LocationSettingsResult;

public interface zzh {
    void zza(LocationSettingsResult result);

    abstract class zza implements zzh {
    }
}
