package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.zza;

/**
 * Base for pending results of API calls. Subclasses decide what a failed result looks like.
 */
public abstract class PendingResultBase extends zza.zza<Result, Api.Client> {

    // Every call made through this base runs on a client of this kind.
    private static final Api.zzc<Api.Client> CLIENT_KEY = new Api.zzc<Api.Client>();

    public PendingResultBase(GoogleApiClient client) {
        super(CLIENT_KEY, client);
    }
}
