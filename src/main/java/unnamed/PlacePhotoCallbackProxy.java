/*
 * Proxy for the place photo callback interface: both overloads write their result into a Parcel
 * and send it through the held binder as a one-way transaction, recycling the Parcel in a finally
 * block whether or not the call throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;
import com.google.android.gms.location.places.internal.zzg;

public final class PlacePhotoCallbackProxy
        implements zzg {
    private IBinder remote;

    public PlacePhotoCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void zza(PlacePhotoMetadataResult result) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // The token names the interface so the receiver can reject a parcel meant for another
            // one.
            data.writeInterfaceToken("com.google.android.gms.location.places.internal.IPhotosCallbacks");
            // A 1 followed by the written result, or a lone 0 for null, tells the receiver whether
            // an object follows.
            if (result != null) {
                data.writeInt(1);
                result.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Code 3 selects the metadata callback; FLAG_ONEWAY means there is no reply
            // parcel and the call does not wait.
            this.remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void zza(PlacePhotoResult result) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.location.places.internal.IPhotosCallbacks");
            if (result != null) {
                data.writeInt(1);
                result.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Code 2 selects the photo result callback.
            this.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
