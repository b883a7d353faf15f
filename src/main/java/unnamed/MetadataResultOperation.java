package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;
import com.google.android.gms.drive.internal.zzz;

public abstract class MetadataResultOperation extends zzr
{
  private MetadataResultOperation(zzz paramResource, GoogleApiClient paramGoogleApiClient)
  {
    super(paramGoogleApiClient);
  }

  /**
   * The public constructor only selects this overload with the byte argument and forwards to the
   * private one.
   */
  public MetadataResultOperation(zzz paramResource, GoogleApiClient paramGoogleApiClient, byte paramByte)
  {
    this(paramResource, paramGoogleApiClient);
  }

  public Result createFailedResult(Status paramStatus)
  {
    // A failed result carries the given status and null metadata.
    return new MetadataResult(paramStatus, null);
  }
}
