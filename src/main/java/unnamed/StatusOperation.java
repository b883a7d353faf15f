/*
 * Operation whose Status result is fixed at construction. setResult runs in the constructor, and
 * zza leaves the client untouched, so executing it sends nothing to the service.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;

public final class StatusOperation extends zzr.zza
{
  public StatusOperation(GoogleApiClient googleApiClient, Status status)
  {
    super(googleApiClient);
    setResult(status);
  }

  protected final void zza(Api.Client client)
  {
  }
}
