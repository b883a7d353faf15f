/*
 * Minimal advertising result that carries only the failure Status given to it; the owner argument
 * is ignored and the local endpoint name is always null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.Connections;

final class FailedStatusResult implements Connections.StartAdvertisingResult {

    private Status status;

    FailedStatusResult(FailingPendingResult owner, Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final String getLocalEndpointName() {
        return null;
    }
}
