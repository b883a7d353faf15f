// Stand-in for Google Play services 7.x Wearable: the data listener.
package com.google.android.gms.wearable;

public interface DataApi {
    interface DataListener {
    }
}
