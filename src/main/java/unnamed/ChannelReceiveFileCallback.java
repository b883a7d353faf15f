/*
 * Completes a pending Status result when a ChannelReceiveFileResponse arrives: its statusCode
 * becomes a new Status, which is passed to setResult of the ResponseCallback built around
 * resultHolder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.wearable.internal.ChannelReceiveFileResponse;

public final class ChannelReceiveFileCallback extends ResponseCallback<Status> {
    public ChannelReceiveFileCallback(zza.zzb<Status> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zza(ChannelReceiveFileResponse response) {
        setResult(new Status(response.statusCode));
    }
}
