// Stand-in for Google Play services 7.x Wearable: the channel listener and the result of opening a
// channel.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;

public interface ChannelApi {
    interface ChannelListener {
    }

    interface OpenChannelResult extends Result {
        Channel getChannel();
    }
}
