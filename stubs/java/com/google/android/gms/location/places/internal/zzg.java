// Stand-in for com.google.android.gms.location.places.internal.zzg of Google Play services 7.x
// (IPhotosCallbacks): the binder interface PlacePhotoCallbackProxy implements.
package com.google.android.gms.location.places.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;

public interface zzg extends IInterface {
    void zza(PlacePhotoMetadataResult result) throws RemoteException;

    void zza(PlacePhotoResult result) throws RemoteException;
}
