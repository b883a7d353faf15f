// Stand-in for Google Play services 7.x Cast: the base of Cast API calls.
package com.google.android.gms.cast.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.zza;

public abstract class zzb<R extends Result> extends zza.zza<R, Api.Client> {
    private static final Api.zzc<Api.Client> CLIENT_KEY = new Api.zzc<Api.Client>();

    public zzb(GoogleApiClient client) {
        super(CLIENT_KEY, client);
    }
}
