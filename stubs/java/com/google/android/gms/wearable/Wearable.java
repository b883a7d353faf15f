// Stand-in for Google Play services 7.x Wearable: the key of the Wearable client.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.wearable.internal.zzbk;

public final class Wearable {
    public static final Api.zzc<zzbk> zzNX = new Api.zzc<zzbk>();

    private Wearable() {
    }
}
