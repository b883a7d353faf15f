/*
 * Registers a DataListener together with an IntentFilter array through the Wearable client. zza
 * passes this operation, the listener and the filters to the zzbk client, then nulls both fields.
 * createFailedResult nulls them as well and returns the given Status as its result.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.internal.zzbk;

public final class AddDataListenerOperation extends WearableCallOperation {
    private IntentFilter[] filters;
    private DataApi.DataListener listener;

    private AddDataListenerOperation(GoogleApiClient googleApiClient, DataApi.DataListener dataListener, IntentFilter[] filters) {
        super(googleApiClient);
        this.listener = dataListener;
        this.filters = filters;
    }

    /**
     * The byte argument is not read; construction goes straight to the private constructor, which
     * stores the listener and filters as given.
     */
    public AddDataListenerOperation(GoogleApiClient googleApiClient, DataApi.DataListener dataListener, IntentFilter[] filters, byte unused) {
        this(googleApiClient, dataListener, filters);
    }

    @Override
    public final Result createFailedResult(Status status) {
        this.listener = null;
        this.filters = null;
        return status;
    }

    @Override
    protected final void zza(Api.Client client) throws RemoteException {
        ((zzbk) client).zza(this, this.listener, this.filters);
        this.listener = null;
        this.filters = null;
    }
}
