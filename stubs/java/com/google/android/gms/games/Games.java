// Stand-in for Google Play services 7.x Games: the base of Games API calls.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.zza;

public final class Games {
    private static final Api.zzc<Api.Client> CLIENT_KEY = new Api.zzc<Api.Client>();

    private Games() {
    }

    public abstract static class BaseGamesApiMethodImpl<R extends Result> extends zza.zza<R, Api.Client> {
        public BaseGamesApiMethodImpl(GoogleApiClient client) {
            super(CLIENT_KEY, client);
        }
    }
}
