/*
 * Handles the outcome of a message sent by CastChannel. A successful status does nothing. A
 * failure passes the request id and status code to zzb on the object that RemoteMediaPlayer.g
 * returns for the owner's player.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class SendResultCallback implements ResultCallback {
   private final long requestId;
   private CastChannel owner;

    SendResultCallback(CastChannel channel, long requestId) {
        this.owner = channel;
        this.requestId = requestId;
    }

    public void onResult(Result result) {
        Status status = (Status)result;
        if(!status.isSuccess()) {
            RemoteMediaPlayer.g(this.owner.player).zzb(this.requestId, status.getStatusCode());
        }

    }
}
