// Stand-in for Google Play services 7.x Cast: the media channel of a RemoteMediaPlayer. It keeps
// the callback (zzo) of each request by request id; zzb(requestId, statusCode) finishes that
// request with the status code.
package com.google.android.gms.cast.internal;

import java.util.HashMap;
import java.util.Map;

public final class MediaControlChannel {
    private final Map<Long, zzo> requests = new HashMap<Long, zzo>();

    public void track(long requestId, zzo callback) {
        requests.put(requestId, callback);
    }

    public void zzb(long requestId, int statusCode) {
        zzo callback = requests.remove(requestId);
        if (callback != null) {
            callback.zza(requestId, statusCode, null);
        }
    }
}
