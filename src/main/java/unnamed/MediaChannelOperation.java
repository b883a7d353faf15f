/*
 * Base for Cast media-channel requests. Its callback field turns a reply into a MediaResult that
 * carries the status code and any JSONObject data, and turns zzy into a result with status code
 * 2103. createResult builds a result with null custom data, and createFailedResult uses it, so
 * failed results carry only their status.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzb;
import com.google.android.gms.cast.internal.zzo;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public abstract class MediaChannelOperation extends zzb {
    public zzo callback = new zzo() {
        public final void zza(long requestId, int statusCode, Object data) {
            // Data that is not a JSONObject, including null, gives null custom data.
            JSONObject customData = data instanceof JSONObject ? (JSONObject) data : null;
            MediaChannelOperation.this.setResult(new MediaResult(new Status(statusCode), customData));
        }

        public final void zzy(long requestId) {
            MediaChannelOperation.this.setResult(MediaChannelOperation.this.createResult(new Status(2103)));
        }
    };

    public MediaChannelOperation(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    public final RemoteMediaPlayer.MediaChannelResult createResult(final Status status) {
        return new RemoteMediaPlayer.MediaChannelResult() {
            public final JSONObject getCustomData() {
                return null;
            }

            public final Status getStatus() {
                return status;
            }
        };
    }

    public Result createFailedResult(Status status) {
        return createResult(status);
    }
}
