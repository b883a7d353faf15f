/*
 * Immutable OpenChannelResult holding a Status and a Channel. The status goes through zzu.zzu
 * before it is stored, while the channel is stored unchecked and returned as given.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi.OpenChannelResult;

public final class OpenChannelResultImpl implements OpenChannelResult {
    private final Channel channel;
    private final Status status;

    public OpenChannelResultImpl(Status status, Channel channel) {
        this.status = zzu.zzu(status);
        this.channel = channel;
    }

    @Override
    public final Channel getChannel() {
        return this.channel;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
