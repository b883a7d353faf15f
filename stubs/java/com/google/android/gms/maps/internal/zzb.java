// Stand-in for Google Play services 7.x maps: told that a camera animation finished or was
// cancelled, and (zzb.zza) the base of such callbacks.
package com.google.android.gms.maps.internal;

public interface zzb {
    void onFinish();

    void onCancel();

    abstract class zza implements zzb {
    }
}
