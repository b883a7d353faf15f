/*
 * When a SendMessageResponse arrives, builds a zzav.zzb from zzbg.zzfn applied to its statusCode
 * plus its zzaxg field, then passes it to setResult, completing the given resultHolder.
 */
package unnamed;

import com.google.android.gms.common.api.zza;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.SendMessageResponse;
import com.google.android.gms.wearable.internal.zzav;
import com.google.android.gms.wearable.internal.zzbg;

public final class SendMessageCallback extends ResponseCallback<MessageApi.SendMessageResult> {
    public SendMessageCallback(zza.zzb<MessageApi.SendMessageResult> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zza(SendMessageResponse response) {
        setResult(new zzav.zzb(zzbg.zzfn(response.statusCode), response.zzaxg));
    }
}
