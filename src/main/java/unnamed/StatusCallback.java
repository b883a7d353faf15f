/*
 * Forwards each status received through zza unchanged to this.a.zzm, so the status itself becomes
 * the delivered result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.internal.zzis;

public final class StatusCallback extends zzis<Status> {
    public StatusCallback(zza.zzb<Status> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zza(Status status) {
        this.a.zzm(status);
    }
}
