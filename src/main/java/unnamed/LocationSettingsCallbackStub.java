package unnamed;

// Imported by its own name: inside a zzh.zza subclass the simple name zza means zzh.zza.
import com.google.android.gms.common.api.zza.zzb;
import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.internal.zzh;

/**
 * Delivers a single settings result and then drops its listener.
 */
public final class LocationSettingsCallbackStub extends zzh.zza {
    private zzb<LocationSettingsResult> listener;

    public LocationSettingsCallbackStub(zzb<LocationSettingsResult> listener) {
        // The listener must be non-null, because delivery calls it without a check.
        zzu.zzb(listener != null, "listener can't be null.");
        this.listener = listener;
    }

    @Override
    public final void zza(LocationSettingsResult result) {
        this.listener.zzm(result);
        // Dropped after the first result, so a later call finds the listener null.
        this.listener = null;
    }
}
