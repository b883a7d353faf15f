/*
 * Base for operations that yield a MetadataBufferResult. createFailedResult pairs the given Status
 * with a null buffer, which release() on that result skips safely.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;

public abstract class MetadataBufferResultOperation extends zzr
{
  public MetadataBufferResultOperation(GoogleApiClient googleApiClient)
  {
    super(googleApiClient);
  }

  public Result createFailedResult(Status status)
  {
    return new MetadataBufferResult(status, null, false);
  }
}
