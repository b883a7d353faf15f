/*
 * Sends Cast messages for a RemoteMediaPlayer through apiClient, which must be set before zza is
 * called, and hands out request ids from zzlu. Each send registers a SendResultCallback with the
 * caller's request id, so a failure is reported back to the player under that id.
 */
package unnamed;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzn;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;

public final class CastChannel implements zzn {
    public GoogleApiClient apiClient;
    final RemoteMediaPlayer player;
    private long requestId;

    public CastChannel(RemoteMediaPlayer remoteMediaPlayer) {
        this.player = remoteMediaPlayer;
        this.requestId = 0L;
    }

    public final void zza(String namespace, String message, long messageRequestId, String targetId) throws IOException {
        if(this.apiClient == null) {
            throw new IOException("No GoogleApiClient available");
        } else {
            Cast.CastApi.sendMessage(this.apiClient, namespace, message).setResultCallback(new SendResultCallback(this, messageRequestId));
        }
    }

    public final long zzlu() {
        // Pre-increments from 0, so the ids run 1, 2, 3 and so on.
        return ++this.requestId;
    }

}
