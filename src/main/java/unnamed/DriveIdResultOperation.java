package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;

public abstract class DriveIdResultOperation extends zzr
{
  public DriveIdResultOperation(GoogleApiClient paramGoogleApiClient)
  {
    super(paramGoogleApiClient);
  }

  /**
   * A failed result carries the given status and a null drive id, the same as DriveIdCallback's
   * failure path.
   */
  public Result createFailedResult(Status paramStatus)
  {
    return new DriveIdResult(paramStatus, null);
  }
}
