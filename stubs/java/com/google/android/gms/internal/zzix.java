// Stand-in for Google Play services 7.x App Invites: the client of the App Invites service. It
// sends a request about an invitation and the service answers through the callback.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

public interface zzix extends Api.Client {
    void zza(zziy callback, String invitationId);

    void zzb(zziy callback, String invitationId);
}
