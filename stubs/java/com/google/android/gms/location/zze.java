// Stand-in for com.google.android.gms.location.zze of Google Play services 7.x: its geofence
// result listeners, zza for geofence ids and zzb for removals by PendingIntent or request ids.
package com.google.android.gms.location;

import android.app.PendingIntent;

public interface zze {

    interface zza {
        void zza(int statusCode, String[] geofenceIds);
    }

    interface zzb {
        void zza(int statusCode, PendingIntent pendingIntent);

        void zzb(int statusCode, String[] requestIds);
    }
}
