// Stand-in for Google Play services 7.x Wearable: the service's answer to removing a local
// capability, with its status code.
package com.google.android.gms.wearable.internal;

public final class RemoveLocalCapabilityResponse {
    public final int statusCode;

    public RemoveLocalCapabilityResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
