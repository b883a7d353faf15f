/*
 * Adapts a GoogleMap.CancelableCallback to the zzb.zza callback type, forwarding each onCancel and
 * onFinish call unchanged to the wrapped callback.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzb;

public final class CancelableCallbackWrapper extends zzb.zza {
    private final GoogleMap.CancelableCallback callback;

    public CancelableCallbackWrapper(GoogleMap.CancelableCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        this.callback.onCancel();
    }

    @Override
    public final void onFinish() {
        this.callback.onFinish();
    }
}
