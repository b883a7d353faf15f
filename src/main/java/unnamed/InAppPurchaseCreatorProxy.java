/*
 * Client-side Binder proxy for zzfh: zzd sends a wrapped object's binder in one blocking
 * transaction with code 1 on the remote binder and returns the binder the other side writes back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;
import com.google.android.gms.internal.zzfh;

public final class InAppPurchaseCreatorProxy implements zzfh {
    private IBinder remote;

    public InAppPurchaseCreatorProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final IBinder zzd(zzd objectWrapper) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IBinder iBinder;
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator");
            if (objectWrapper != null) {
                iBinder = objectWrapper.asBinder();
            } else {
                iBinder = null;
            }
            // A null wrapper goes out as a null binder instead of causing an error.
            data.writeStrongBinder(iBinder);
            this.remote.transact(1, data, reply, 0);
            // Rethrows a failure reported by the remote side before the reply binder is read.
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
