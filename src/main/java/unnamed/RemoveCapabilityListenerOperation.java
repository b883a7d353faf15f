/*
 * Unregisters a CapabilityListener for one capability string. zza casts the client to zzbk and
 * calls zzb with this operation, the listener and the capability, then nulls both fields.
 * createFailedResult nulls them too and returns the given Status as the result, so the operation
 * keeps neither reference on either path.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CapabilityApi.CapabilityListener;
import com.google.android.gms.wearable.internal.zzbk;

public final class RemoveCapabilityListenerOperation extends WearableCallOperation {
    private String capability;
    private CapabilityListener listener;

    private RemoveCapabilityListenerOperation(GoogleApiClient googleApiClient, CapabilityListener capabilityListener, String capability) {
        super(googleApiClient);
        this.listener = capabilityListener;
        this.capability = capability;
    }

    /**
     * The byte parameter is unused; this constructor only forwards to the private one.
     */
    public RemoveCapabilityListenerOperation(GoogleApiClient googleApiClient, CapabilityListener capabilityListener, String capability, byte unused) {
        this(googleApiClient, capabilityListener, capability);
    }

    @Override
    public final Result createFailedResult(Status status) {
        this.listener = null;
        this.capability = null;
        return status;
    }

    @Override
    protected final void zza(Api.Client client) throws RemoteException {
        ((zzbk) client).zzb(this, this.listener, this.capability);
        this.listener = null;
        this.capability = null;
    }
}
