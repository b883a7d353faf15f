// Stand-in for Google Play services 7.x Wearable: zzg, the capability API; zzg.zzc is a capability
// made from the parcelable it keeps.
package com.google.android.gms.wearable.internal;

public final class zzg {
    private zzg() {
    }

    public static class zzc {
        public final CapabilityInfoParcelable info;

        public zzc(CapabilityInfoParcelable info) {
            this.info = info;
        }
    }
}
