// Stand-in for Google Play services 7.x App State: the results of loading, listing and deleting
// app state.
package com.google.android.gms.appstate;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public final class AppStateManager {
    private AppStateManager() {
    }

    public interface StateResult extends Result, Releasable {
    }

    public interface StateListResult extends Result, Releasable {
        AppStateBuffer getStateBuffer();
    }

    public interface StateDeletedResult extends Result {
        int getStateKey();
    }
}
