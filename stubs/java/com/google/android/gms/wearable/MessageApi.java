// Stand-in for Google Play services 7.x Wearable: the result of sending a message, with the
// request id the message was sent under.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;

public interface MessageApi {
    interface SendMessageResult extends Result {
        int getRequestId();
    }
}
