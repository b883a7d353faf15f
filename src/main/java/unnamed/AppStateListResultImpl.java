/*
 * Passes the DataHolder to the zzc base and builds one AppStateBuffer over that same holder in the
 * constructor.
 */
package unnamed;

import com.google.android.gms.appstate.AppStateBuffer;
import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.zzc;
import com.google.android.gms.common.data.DataHolder;

/**
 * Implementation of the result type.
 *
 * @see com.google.android.gms.appstate.AppStateManager.StateListResult
 */
public final class AppStateListResultImpl extends zzc implements AppStateManager.StateListResult {

  private final AppStateBuffer stateBuffer;

  public AppStateListResultImpl(DataHolder dataHolder) {
    super(dataHolder);
    stateBuffer = new AppStateBuffer(dataHolder);
  }

  /**
   * Returns the same buffer instance on every call; it shares the holder given to the base.
   */
  @Override
  public AppStateBuffer getStateBuffer() {
    return stateBuffer;
  }
}
