// Stand-in for com.google.android.gms.internal.zzey of Google Play services 7.x
// (IAdOverlayCreator): the binder interface AdOverlayCreatorProxy implements.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public interface zzey extends IInterface {
    IBinder zzc(zzd objectWrapper) throws RemoteException;
}
