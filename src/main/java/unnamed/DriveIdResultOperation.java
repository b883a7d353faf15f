/*
 * Base for operations that yield a DriveIdResult. createFailedResult pairs the given Status with a
 * null DriveId, so getDriveId() needs a null check on that path.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;

public abstract class DriveIdResultOperation extends zzr
{
  public DriveIdResultOperation(GoogleApiClient googleApiClient)
  {
    super(googleApiClient);
  }

  public Result createFailedResult(Status status)
  {
    return new DriveIdResult(status, null);
  }
}
