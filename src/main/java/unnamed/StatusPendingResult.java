/*
 * Base for pending API calls whose failure result is the Status itself, with no wrapper; the byte
 * argument of the public constructor is ignored.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class StatusPendingResult extends ApiCallBase {

    private StatusPendingResult(GoogleApiClient client) {
        super(client);
    }

    public StatusPendingResult(GoogleApiClient client, byte unused) {
        this(client);
    }

    @Override
    public Result createFailedResult(Status status) {
        return status;
    }
}
