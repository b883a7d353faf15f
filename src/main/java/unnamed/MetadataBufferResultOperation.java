package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;

public abstract class MetadataBufferResultOperation extends zzr
{
  public MetadataBufferResultOperation(GoogleApiClient paramGoogleApiClient)
  {
    super(paramGoogleApiClient);
  }

  /**
   * A failed result carries the given status, a null buffer and false, the same values the
   * callbacks pass on failure.
   */
  public Result createFailedResult(Status paramStatus)
  {
    return new MetadataBufferResult(paramStatus, null, false);
  }
}
