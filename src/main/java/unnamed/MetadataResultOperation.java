/*
 * Base for operations that yield a MetadataResult, where createFailedResult pairs the given Status
 * with null Metadata. The public constructor takes a zzz resource and an ignored byte, then
 * delegates to the private one, which passes only the client to zzr.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;
import com.google.android.gms.drive.internal.zzz;

public abstract class MetadataResultOperation extends zzr
{
  private MetadataResultOperation(zzz resource, GoogleApiClient googleApiClient)
  {
    super(googleApiClient);
  }

  public MetadataResultOperation(zzz resource, GoogleApiClient googleApiClient, byte unused)
  {
    this(resource, googleApiClient);
  }

  public Result createFailedResult(Status status)
  {
    return new MetadataResult(status, null);
  }
}
