/*
 * Proxy for the location callback interface: each method packs its argument into a Parcel and
 * sends it over the held binder as a one-way transaction, then recycles the Parcel in a finally
 * block so it is released even when the transaction throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzc;

public final class LocationCallbackProxy
        implements zzc {
    private IBinder remote;

    public LocationCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability availability) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // The interface token lets the receiving side check that the call is meant for this
            // interface before reading further.
            data.writeInterfaceToken("com.google.android.gms.location.ILocationCallback");
            // A leading 1 marks that a parcelled object follows; a 0 stands for null, with nothing
            // after it.
            if (availability != null) {
                data.writeInt(1);
                availability.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Code 2 selects availability; FLAG_ONEWAY means there is no reply and the
            // call does not wait.
            this.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onLocationResult(LocationResult result) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.location.ILocationCallback");
            if (result != null) {
                data.writeInt(1);
                result.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Code 1 selects the location result callback.
            this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
