package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.location.internal.zzf;
import com.google.android.gms.location.internal.zzj;
import com.google.android.gms.location.zze;

import java.util.Objects;

/**
 * Only one of the two listeners is set, depending on which constructor is used. Each callback is
 * acted on only once: the client is cleared after the first call, and later calls are ignored.
 */
public final class GeofenceResultStub extends zzf.zza {
    private zze.zza addListener;
    private zze.zzb removeListener;
    private zzj client;

    public GeofenceResultStub(zze.zza addListener, zzj client) {
        this.addListener = addListener;
        this.removeListener = null;
        this.client = client;
    }

    public GeofenceResultStub(zze.zzb removeListener, zzj client) {
        this.removeListener = removeListener;
        this.addListener = null;
        this.client = client;
    }

    @Override
    public final void zza(int resultCode, PendingIntent pendingIntent) {
        if (this.client != null) {
            // The client was just checked to be non-null. The removal listener is null when this
            // stub was built with the other constructor, and the notifier then skips delivery.
            this.client.zza(new GeofenceActionNotifier(Objects.requireNonNull(this.client),
                                                       1,
                                                       this.removeListener,
                                                       resultCode,
                                                       pendingIntent));
            // Clearing all three references makes further callbacks no-ops and releases the
            // listeners.
            this.client = null;
            this.addListener = null;
            this.removeListener = null;
        }
    }

    @Override
    public final void zza(int resultCode, String[] geofenceIds) {
        if (this.client != null) {
            // Passes the add listener, which is null if this stub was built with the
            // removal listener's constructor.
            this.client.zza(new GeofenceIdsCallback(Objects.requireNonNull(this.client),
                                                    this.addListener,
                                                    resultCode,
                                                    geofenceIds));
            this.client = null;
            this.addListener = null;
            this.removeListener = null;
        }
    }

    @Override
    public final void zzb(int resultCode, String[] requestIds) {
        if (this.client != null) {
            // Same notifier as the pending-intent case, but carrying request ids, so the listener
            // gets its second callback.
            this.client.zza(new GeofenceActionNotifier(Objects.requireNonNull(this.client),
                                                       2,
                                                       this.removeListener,
                                                       resultCode,
                                                       requestIds));
            this.client = null;
            this.addListener = null;
            this.removeListener = null;
        }
    }
}
