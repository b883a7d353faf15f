package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.location.internal.zzf;
import com.google.android.gms.location.internal.zzj;
import com.google.android.gms.location.zze;

import java.util.Objects;

/**
 * Only one of the two listeners is set, depending on which constructor is used. Each callback is
 * acted on only once: the holder is cleared after the first call, and later calls are ignored.
 */
public final class GeofenceResultStub extends zzf.zza {
    private zze.zza listener;
    private zze.zzb pendingListener;
    private zzj holder;

    public GeofenceResultStub(zze.zza listener, zzj holder) {
        this.listener = listener;
        this.pendingListener = null;
        this.holder = holder;
    }

    public GeofenceResultStub(zze.zzb pendingListener, zzj holder) {
        this.pendingListener = pendingListener;
        this.listener = null;
        this.holder = holder;
    }

    @Override
    public final void zza(int resultCode, PendingIntent pintent) {
        if (this.holder != null) {
            // The holder was just checked to be non-null. The pending listener is null when this
            // stub was built with the other constructor, and the notifier then skips delivery.
            this.holder.zza(new GeofenceActionNotifier(Objects.requireNonNull(this.holder),
                                                       1,
                                                       this.pendingListener,
                                                       resultCode,
                                                       pintent));
            // Clearing all three references makes further callbacks no-ops and releases the
            // listeners.
            this.holder = null;
            this.listener = null;
            this.pendingListener = null;
        }
    }

    @Override
    public final void zza(int resultCode, String[] geofenceIds) {
        if (this.holder != null) {
            // Passes the ids listener, which is null if this stub was built with the
            // pending-intent constructor.
            this.holder.zza(new GeofenceIdsCallback(Objects.requireNonNull(this.holder),
                                                    this.listener,
                                                    resultCode,
                                                    geofenceIds));
            this.holder = null;
            this.listener = null;
            this.pendingListener = null;
        }
    }

    @Override
    public final void zzb(int resultCode, String[] requestIds) {
        if (this.holder != null) {
            // Same notifier as the pending-intent case, but carrying request ids, so the listener
            // gets its second callback.
            this.holder.zza(new GeofenceActionNotifier(Objects.requireNonNull(this.holder),
                                                       2,
                                                       this.pendingListener,
                                                       resultCode,
                                                       requestIds));
            this.holder = null;
            this.listener = null;
            this.pendingListener = null;
        }
    }
}
