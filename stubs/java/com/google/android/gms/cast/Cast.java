// Stand-in for Google Play services 7.x Cast: the Cast API (CastApi, the cast session that messages
// are sent on) and the result of connecting to an application. There is no device here: the
// session in CastApi takes every message with success, and a run or a test may set another.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class Cast {
    public static CastApi CastApi = new CastApi() {
        @Override
        public PendingResult<Status> sendMessage(GoogleApiClient client, String namespace, String message) {
            return callback -> callback.onResult(Status.zzXP);
        }
    };

    private Cast() {
    }

    public interface CastApi {
        PendingResult<Status> sendMessage(GoogleApiClient client, String namespace, String message);
    }

    public interface ApplicationConnectionResult extends Result {
        ApplicationMetadata getApplicationMetadata();

        String getApplicationStatus();

        String getSessionId();

        boolean getWasLaunched();
    }
}
