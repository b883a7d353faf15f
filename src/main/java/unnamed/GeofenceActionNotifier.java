package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.internal.zzb;
import com.google.android.gms.common.internal.zzi;
import com.google.android.gms.location.LocationStatusCodes;
import com.google.android.gms.location.internal.zzg;
import com.google.android.gms.location.internal.zzj;
import com.google.android.gms.location.zze;

/**
 * Delivers the status code to the listener together with either the
 * PendingIntent or the request ids, depending on the type of the action.
 */
public final class GeofenceActionNotifier extends zzi<zzg>.zzc<zze.zzb> {
    private final int statusCode;
    private final PendingIntent pendingIntent;
    private final String[] requestIds;
    private final int actionType;

    /**
     * The action type is decided by which constructor is used: 1 with a PendingIntent, 2 with
     * request ids. The field that does not apply stays null.
     */
    public GeofenceActionNotifier(zzj client,
                                     int type,
                                     zze.zzb listener,
                                     int resultCode,
                                     PendingIntent pendingIntent) {
        // zzc is an inner class of the client: the client is its enclosing instance.
        client.super(listener);
        zzb.zzU(true);
        actionType = 1;
        // Converted by LocationStatusCodes before storing, so the listener receives the converted
        // code.
        statusCode = LocationStatusCodes.zzgA(resultCode);
        this.pendingIntent = pendingIntent;
        requestIds = null;
    }

    public GeofenceActionNotifier(zzj client,
                                     int type,
                                     zze.zzb listener,
                                     int resultCode,
                                     String[] requestIds) {
        // zzc is an inner class of the client: the client is its enclosing instance.
        client.super(listener);
        zzb.zzU(true);
        actionType = 2;
        statusCode = LocationStatusCodes.zzgA(resultCode);
        this.requestIds = requestIds;
        pendingIntent = null;
    }

    @Override
    protected final void zzr(zze.zzb listener) {
        if (listener != null) {
            // Type 1 delivers the PendingIntent; type 2 delivers the request ids.
            switch (actionType) {
                case 1:
                    listener.zza(statusCode, pendingIntent);
                    return;
                case 2:
                    listener.zzb(statusCode, requestIds);
                    return;
            }
        }
    }

    @Override
    protected final void zznP() {
    }
}
