// Stand-in for Google Play services 7.x App Invites: the App Invites service as reached through a
// binder.
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface zziz extends IInterface {
    void zza(zziy callback, String invitationId) throws RemoteException;

    void zzb(zziy callback, String invitationId) throws RemoteException;
}
