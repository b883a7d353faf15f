// Stand-in for com.google.android.gms.internal.zzcn of Google Play services 7.x
// (INativeAdViewDelegateCreator): the binder interface NativeAdViewCreatorProxy implements.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;

public interface zzcn extends IInterface {
    IBinder zza(zzd nativeAdView, zzd nativeAdViewDelegate, zzd overlayFrame, int intValue)
            throws RemoteException;
}
