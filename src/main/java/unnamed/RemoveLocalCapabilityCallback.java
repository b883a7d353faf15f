/*
 * Completes a pending RemoveLocalCapabilityResult when the response arrives: the response's
 * statusCode goes through zzbg.zzfn, the output is wrapped in a zzg.zzb, and that is passed to
 * setResult, completing the resultHolder given at construction.
 */
package unnamed;

import com.google.android.gms.common.api.zza;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.internal.RemoveLocalCapabilityResponse;
import com.google.android.gms.wearable.internal.zzbg;
import com.google.android.gms.wearable.internal.zzg;

public final class RemoveLocalCapabilityCallback extends ResponseCallback<CapabilityApi.RemoveLocalCapabilityResult> {
    public RemoveLocalCapabilityCallback(zza.zzb<CapabilityApi.RemoveLocalCapabilityResult> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zza(RemoveLocalCapabilityResponse response) {
        setResult(new zzg.zzb(zzbg.zzfn(response.statusCode)));
    }
}
