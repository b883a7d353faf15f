// Stand-in for Google Play services 7.x: the result holder (zza.zzb) that API callbacks hand their
// results to, and the API call base (zza.zza). The base keeps its client, runs zza(client) on the
// client it is given, takes its result through setResult (or zzm, as a holder), builds failures
// through createFailedResult and hands the result to its result callback.
// Java does not let a class declare a nested class of its own name, so zza.zza is inherited from
// zzaTypes below; zza.zzb is declared in zza itself, so that it can be imported.
package com.google.android.gms.common.api;

import android.os.RemoteException;

public final class zza implements zzaTypes {
    private zza() {
    }

    public interface zzb<R> {
        void zzm(R result);
    }
}

interface zzaTypes {
    abstract class zza<R extends Result, A extends Api.Client>
            implements PendingResult<R>, com.google.android.gms.common.api.zza.zzb<R> {
        private final GoogleApiClient client;
        private R result;
        private ResultCallback<? super R> callback;

        protected zza(Api.zzc<A> clientKey, GoogleApiClient client) {
            this.client = client;
        }

        protected abstract void zza(Api.Client client) throws RemoteException;

        protected abstract R createFailedResult(Status status);

        public final void run(Api.Client client) throws RemoteException {
            zza(client);
        }

        public final void setResult(R result) {
            this.result = result;
            if (callback != null) {
                callback.onResult(result);
            }
        }

        public final void setFailedResult(Status status) {
            setResult(createFailedResult(status));
        }

        @Override
        public final void zzm(R result) {
            setResult(result);
        }

        @Override
        public final void setResultCallback(ResultCallback<? super R> callback) {
            this.callback = callback;
            if (result != null) {
                callback.onResult(result);
            }
        }
    }
}
