/*
 * Passes AppInvite.zzNX and the client to the zza.zza constructor, so subclasses only add the
 * result type and the request against zzix.
 */
package unnamed;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.internal.zzix;

/**
 * Base class for methods calls using {@link zzix}.
 */
public abstract class AppInviteApiCall<R extends Result>
    extends zza.zza<R, zzix> {

  public AppInviteApiCall(GoogleApiClient client) {
    super(AppInvite.zzNX, client);
  }
}
