package unnamed;

import com.google.android.gms.common.internal.zzi;
import com.google.android.gms.location.LocationStatusCodes;
import com.google.android.gms.location.internal.zzg;
import com.google.android.gms.location.internal.zzj;
import com.google.android.gms.location.zze;

/**
 * Delivers the status code and the geofence ids to the listener.
 */
public final class GeofenceIdsCallback extends zzi<zzg>.zzc<zze.zza> {
    /**
     * Already converted by LocationStatusCodes, so the listener gets the converted code.
     */
    private final int statusCode;
    private final String[] geofenceIds;

    public GeofenceIdsCallback(zzj client,
                               zze.zza listener,
                               int statusCode,
                               String[] geofenceIds) {
        // zzc is an inner class of the client: the client is its enclosing instance.
        client.super(listener);
        // The conversion happens once, at construction, not at delivery.
        this.statusCode = LocationStatusCodes.zzgA(statusCode);
        this.geofenceIds = geofenceIds;
    }

    @Override
    protected final void zzr(zze.zza listener) {
        // With a null listener, delivery is skipped silently.
        if (listener != null) {
            listener.zza(statusCode, geofenceIds);
        }
    }

    /**
     * No cleanup is done after delivery.
     */
    @Override
    protected final void zznP() {
    }
}
