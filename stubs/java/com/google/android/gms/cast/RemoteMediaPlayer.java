// Stand-in for Google Play services 7.x Cast: the media player, whose media channel (g(player))
// finishes its requests, and the result of a media channel request.
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.MediaControlChannel;
import com.google.android.gms.common.api.Result;

import org.json.JSONObject;

public class RemoteMediaPlayer {
    private final MediaControlChannel mediaChannel = new MediaControlChannel();

    public static MediaControlChannel g(RemoteMediaPlayer player) {
        return player.mediaChannel;
    }

    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }
}
