// Stand-in for com.google.android.gms.nearby.connection.Connections of Google Play services 7.x:
// only its StartAdvertisingResult, a result with the local endpoint name.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Result;

public interface Connections {

    interface StartAdvertisingResult extends Result {
        String getLocalEndpointName();
    }
}
