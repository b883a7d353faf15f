// Stand-in for Google Play services 7.x Wearable: the service's answer to sending a message, with
// its status code and request id (zzaxg).
package com.google.android.gms.wearable.internal;

public final class SendMessageResponse {
    public final int statusCode;
    public final int zzaxg;

    public SendMessageResponse(int statusCode, int requestId) {
        this.statusCode = statusCode;
        this.zzaxg = requestId;
    }
}
