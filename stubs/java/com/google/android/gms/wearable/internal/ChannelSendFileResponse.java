// Stand-in for Google Play services 7.x Wearable: the service's answer to sending a file on a
// channel, with its status code.
package com.google.android.gms.wearable.internal;

public final class ChannelSendFileResponse {
    public final int statusCode;

    public ChannelSendFileResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
