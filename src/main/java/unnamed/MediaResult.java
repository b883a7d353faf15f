/*
 * Immutable media-channel result that pairs a status with optional custom JSON.
 * MediaChannelOperation builds one from each reply, and customData is null when the reply carried
 * no JSONObject.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class MediaResult implements RemoteMediaPlayer.MediaChannelResult {
    private final JSONObject customData;
    private final Status status;

    MediaResult(Status status, JSONObject customData) {
        this.status = status;
        this.customData = customData;
    }

    public final JSONObject getCustomData() {
        return this.customData;
    }

    public final Status getStatus() {
        return this.status;
    }
}
