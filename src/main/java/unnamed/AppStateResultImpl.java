package unnamed;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Implementation of the result type.
 *
 * @see com.google.android.gms.appstate.AppStateManager.StateResult
 */
public final class AppStateResultImpl implements AppStateManager.StateResult {

  private final Status status;

  private final DataHolder dataHolder;

  /**
   * The status is rebuilt from the code alone. The DataHolder is kept as given, without a copy.
   */
  public AppStateResultImpl(int statusCode, DataHolder dataHolder) {
    this.status = new Status(statusCode);
    this.dataHolder = dataHolder;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  /**
   * Closes the DataHolder. A result built without one has nothing to release.
   */
  @Override
  public void release() {
    if (dataHolder != null) {
      dataHolder.close();
    }
  }
}
