/*
 * Client-side Binder proxy for zziz with two methods that send the same layout (interface token,
 * callback binder or null, then the invitation id) and differ only in transaction code: zzb uses 1
 * and zza uses 2. Each call blocks until the remote side returns, rethrows any reported failure
 * via readException and reads nothing else from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.zziy;
import com.google.android.gms.internal.zziz;

public final class AppInviteServiceProxy implements zziz {
    private IBinder remote;

    public AppInviteServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void zzb(zziy callback, String invitationId) throws RemoteException {
        IBinder iBinder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.appinvite.internal.IAppInviteService");
            if (callback != null) {
                iBinder = callback.asBinder();
            }
            // The order token, binder, string must match the order the receiving side reads them.
            data.writeStrongBinder(iBinder);
            data.writeString(invitationId);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void zza(zziy callback, String invitationId) throws RemoteException {
        IBinder iBinder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.appinvite.internal.IAppInviteService");
            if (callback != null) {
                iBinder = callback.asBinder();
            }
            data.writeStrongBinder(iBinder);
            data.writeString(invitationId);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
