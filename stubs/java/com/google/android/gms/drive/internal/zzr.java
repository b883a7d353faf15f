// Stand-in for Google Play services 7.x Drive: the base of Drive API calls, and (zzr.zza) of those
// whose result is a Status.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;

public abstract class zzr<R extends Result> extends zza.zza<R, Api.Client> {
    private static final Api.zzc<Api.Client> CLIENT_KEY = new Api.zzc<Api.Client>();

    public zzr(GoogleApiClient client) {
        super(CLIENT_KEY, client);
    }

    public abstract static class zza extends zzr<Status> {
        public zza(GoogleApiClient client) {
            super(client);
        }

        @Override
        protected Status createFailedResult(Status status) {
            return status;
        }
    }
}
