/*
 * Registers a ChannelListener for a path through the Wearable client. zza passes this operation,
 * the listener and the path to the zzbk client and then drops the listener. createFailedResult
 * drops it too and returns the Status itself as the result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.wearable.ChannelApi.ChannelListener;
import com.google.android.gms.wearable.internal.zzbk;

public final class AddChannelListenerOperation extends WearableCallOperation {
    private ChannelListener listener;
    /**
     * The path is final, unlike the listener, because only the listener is released after the call
     * or on failure.
     */
    private final String path;

    public AddChannelListenerOperation(GoogleApiClient googleApiClient, ChannelListener channelListener, String path) {
        super(googleApiClient);
        this.listener = zzu.zzu(channelListener);
        this.path = path;
    }

    @Override
    public final Result createFailedResult(Status status) {
        this.listener = null;
        return status;
    }

    @Override
    protected final void zza(Api.Client client) throws RemoteException {
        ((zzbk) client).zza(this, this.listener, this.path);
        this.listener = null;
    }
}
