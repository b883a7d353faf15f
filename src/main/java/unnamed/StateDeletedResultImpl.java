/*
 * Immutable result pairing the Status of a delete with the integer state key it concerned; both
 * getters return exactly the values passed in.
 */
package unnamed;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.Status;

/**
 * Implementation of the result type.
 *
 * @see com.google.android.gms.appstate.AppStateManager.StateDeletedResult
 */
public final class StateDeletedResultImpl implements AppStateManager.StateDeletedResult {

  private final Status status;

  private final int stateKey;

  public StateDeletedResultImpl(Status status, int stateKey) {
    this.status = status;
    this.stateKey = stateKey;
  }

  @Override
  public int getStateKey() {
    return stateKey;
  }

  @Override
  public Status getStatus() {
    return status;
  }
}
