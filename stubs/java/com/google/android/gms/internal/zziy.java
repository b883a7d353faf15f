// Stand-in for Google Play services 7.x App Invites: the callbacks the App Invites service answers
// through, and (zziy.zza) their in-process binder.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface zziy extends IInterface {
    void zzc(Status status);

    abstract class zza extends Binder implements zziy {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
