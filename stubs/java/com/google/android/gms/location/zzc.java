// Stand-in for com.google.android.gms.location.zzc of Google Play services 7.x
// (ILocationCallback): the binder interface LocationCallbackProxy implements.
package com.google.android.gms.location;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzc extends IInterface {
    void onLocationResult(LocationResult result) throws RemoteException;

    void onLocationAvailability(LocationAvailability availability) throws RemoteException;
}
