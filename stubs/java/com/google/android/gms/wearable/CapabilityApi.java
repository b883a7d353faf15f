// Stand-in for Google Play services 7.x Wearable: the capability listener and the result of
// removing a local capability.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;

public interface CapabilityApi {
    interface CapabilityListener {
    }

    interface RemoveLocalCapabilityResult extends Result {
    }
}
