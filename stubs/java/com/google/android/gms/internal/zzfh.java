// Stand-in for com.google.android.gms.internal.zzfh of Google Play services 7.x
// (IInAppPurchaseManagerCreator): the binder interface InAppPurchaseCreatorProxy implements.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public interface zzfh extends IInterface {
    IBinder zzd(zzd objectWrapper) throws RemoteException;
}
