/*
 * When a ChannelSendFileResponse arrives, builds a Status from its statusCode and passes it to
 * setResult, completing the resultHolder given to the ResponseCallback base.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.wearable.internal.ChannelSendFileResponse;

public final class ChannelSendFileCallback extends ResponseCallback<Status> {
    public ChannelSendFileCallback(zza.zzb<Status> resultHolder) {
        super(resultHolder);
    }

    @Override
    public void zza(ChannelSendFileResponse response) {
        setResult(new Status(response.statusCode));
    }
}
