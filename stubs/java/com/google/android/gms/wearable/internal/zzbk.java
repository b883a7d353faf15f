// Stand-in for Google Play services 7.x Wearable: the client of the Wearable service. It adds and
// removes listeners, telling the result holder the status.
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.DataApi;

public interface zzbk extends Api.Client {
    void zza(zza.zzb<Status> resultHolder, CapabilityApi.CapabilityListener listener, String capability)
            throws RemoteException;

    void zzb(zza.zzb<Status> resultHolder, CapabilityApi.CapabilityListener listener, String capability)
            throws RemoteException;

    void zza(zza.zzb<Status> resultHolder, ChannelApi.ChannelListener listener, String path)
            throws RemoteException;

    void zzb(zza.zzb<Status> resultHolder, ChannelApi.ChannelListener listener, String path)
            throws RemoteException;

    void zza(zza.zzb<Status> resultHolder, DataApi.DataListener listener, IntentFilter[] filters)
            throws RemoteException;
}
