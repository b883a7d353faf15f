// Stand-in for com.google.android.gms.location.internal.zzf of Google Play services 7.x
// (geofencer callbacks): the add and remove results, and zza, the base of their receivers.
package com.google.android.gms.location.internal;

import android.app.PendingIntent;

public interface zzf {
    void zza(int resultCode, String[] geofenceIds);

    void zza(int resultCode, PendingIntent pendingIntent);

    void zzb(int resultCode, String[] requestIds);

    abstract class zza implements zzf {
    }
}
