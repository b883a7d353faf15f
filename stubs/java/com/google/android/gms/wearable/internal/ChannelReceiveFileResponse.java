// Stand-in for Google Play services 7.x Wearable: the service's answer to receiving a file on a
// channel, with its status code.
package com.google.android.gms.wearable.internal;

public final class ChannelReceiveFileResponse {
    public final int statusCode;

    public ChannelReceiveFileResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
