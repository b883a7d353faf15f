// Stand-in for Google Play services 7.x Wearable: zzg, the capability API; zzg.zzc is a capability
// made from the parcelable it keeps, and zzg.zzb the result of removing a local capability.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CapabilityApi;

public final class zzg {
    private zzg() {
    }

    public static class zzc {
        public final CapabilityInfoParcelable info;

        public zzc(CapabilityInfoParcelable info) {
            this.info = info;
        }
    }

    public static final class zzb implements CapabilityApi.RemoveLocalCapabilityResult {
        private final Status status;

        public zzb(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }
}
