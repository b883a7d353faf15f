/*
 * Base for pending API calls whose failure result wraps the Status in a FailedStatusResult; the
 * byte argument of the public constructor is ignored.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class FailingPendingResult extends ApiCallBase {

    private FailingPendingResult(GoogleApiClient client) {
        super(client);
    }

    public FailingPendingResult(GoogleApiClient client, byte unused) {
        this(client);
    }

    @Override
    public Result createFailedResult(Status status) {
        return new FailedStatusResult(this, status);
    }
}
