// Stand-in for Google Play services 7.x App State: the callbacks the App State service answers
// through (loaded state, a list of states, a deleted state). A subclass takes the answers it
// expects.
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;

public abstract class zzja {
    public void zza(int statusCode, DataHolder dataHolder) {
    }

    public void zza(DataHolder dataHolder) {
    }

    public void zzg(int statusCode, int stateKey) {
    }
}
