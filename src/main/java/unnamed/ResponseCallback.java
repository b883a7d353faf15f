package unnamed;

import com.google.android.gms.common.api.zza;
import com.google.android.gms.wearable.internal.ChannelReceiveFileResponse;
import com.google.android.gms.wearable.internal.ChannelSendFileResponse;
import com.google.android.gms.wearable.internal.RemoveLocalCapabilityResponse;
import com.google.android.gms.wearable.internal.SendMessageResponse;

/**
 * Base for Wearable callbacks that turn a service response into a result for the holder. Each
 * subclass overrides the zza for the response it expects; the others do nothing.
 */
public abstract class ResponseCallback<T> {
    private final zza.zzb<T> resultHolder;

    public ResponseCallback(zza.zzb<T> resultHolder) {
        this.resultHolder = resultHolder;
    }

    /**
     * Hands the result straight to the holder given at construction.
     */
    public void setResult(T result) {
        this.resultHolder.zzm(result);
    }

    public void zza(SendMessageResponse response) {
    }

    public void zza(ChannelSendFileResponse response) {
    }

    public void zza(ChannelReceiveFileResponse response) {
    }

    public void zza(RemoveLocalCapabilityResponse response) {
    }
}
