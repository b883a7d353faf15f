/*
 * Client-side Binder proxy for zzcn: zza sends three wrapped objects and an int in one blocking
 * transaction with code 1 on the remote binder and returns the binder written back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.zzd;
import com.google.android.gms.internal.zzcn;

public final class NativeAdViewCreatorProxy implements zzcn {
    private IBinder remote;

    public NativeAdViewCreatorProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final IBinder zza(zzd nativeAdView, zzd nativeAdViewDelegate,
                             zzd overlayFrame, int intValue) throws RemoteException {
        IBinder iBinder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IBinder binder;
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
            // Each wrapper goes out as its binder, or as a null binder when the wrapper is null,
            // in the fixed order nativeAdView, nativeAdViewDelegate, overlayFrame that the
            // receiver reads.
            if (nativeAdView != null) {
                binder = nativeAdView.asBinder();
            } else {
                binder = null;
            }
            data.writeStrongBinder(binder);
            if (nativeAdViewDelegate != null) {
                binder = nativeAdViewDelegate.asBinder();
            } else {
                binder = null;
            }
            data.writeStrongBinder(binder);
            if (overlayFrame != null) {
                iBinder = overlayFrame.asBinder();
            }
            data.writeStrongBinder(iBinder);
            data.writeInt(intValue);
            this.remote.transact(1, data, reply, 0);
            // Rethrows a failure reported by the remote side before the reply binder is read.
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            // Both parcels are recycled on every exit path, including exceptions.
            reply.recycle();
            data.recycle();
        }
    }
}
