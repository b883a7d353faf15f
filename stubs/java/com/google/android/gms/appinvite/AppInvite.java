// Stand-in for Google Play services 7.x App Invites: the key of the App Invites client.
package com.google.android.gms.appinvite;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.zzix;

public final class AppInvite {
    public static final Api.zzc<zzix> zzNX = new Api.zzc<zzix>();

    private AppInvite() {
    }
}
