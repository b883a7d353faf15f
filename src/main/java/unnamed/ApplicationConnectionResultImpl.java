/*
 * Immutable holder for the outcome of a Cast application connection: the full constructor stores
 * the status, metadata, application status text, session id and launch flag, and each getter
 * returns its field unchanged.
 */
package unnamed;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.Status;

public final class ApplicationConnectionResultImpl implements Cast.ApplicationConnectionResult {
    private final ApplicationMetadata applicationMetadata;
    private final String applicationStatus;
    private final String sessionId;
    private final Status status;
    private final boolean wasLaunched;

    /**
     * Builds a status-only result. The metadata, application status and session id getters then
     * return null, and getWasLaunched returns false.
     */
    public ApplicationConnectionResultImpl(Status status) {
        this(status, null, null, null, false);
    }

    public ApplicationConnectionResultImpl(Status status, ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId, boolean wasLaunched) {
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.applicationStatus = applicationStatus;
        this.sessionId = sessionId;
        this.wasLaunched = wasLaunched;
    }

    public final ApplicationMetadata getApplicationMetadata() {
        return this.applicationMetadata;
    }

    public final String getApplicationStatus() {
        return this.applicationStatus;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final boolean getWasLaunched() {
        return this.wasLaunched;
    }
}
