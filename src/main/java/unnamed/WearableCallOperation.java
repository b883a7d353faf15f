/*
 * Base for the wearable operations here: it hands Wearable.zzNX and the GoogleApiClient to the
 * superclass, and each subclass issues its call in zza(Api.Client).
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.zzbk;

public abstract class WearableCallOperation<R extends Result> extends zza.zza<R, zzbk> {
    public WearableCallOperation(GoogleApiClient client) {
        super(Wearable.zzNX, client);
    }
}
