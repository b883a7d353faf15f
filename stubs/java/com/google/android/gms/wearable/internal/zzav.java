// Stand-in for Google Play services 7.x Wearable: the message API's results; zzav.zzb is the result
// of sending a message.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;

public final class zzav {
    private zzav() {
    }

    public static final class zzb implements MessageApi.SendMessageResult {
        private final Status status;
        private final int requestId;

        public zzb(Status status, int requestId) {
            this.status = status;
            this.requestId = requestId;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public int getRequestId() {
            return requestId;
        }
    }
}
