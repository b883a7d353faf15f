/*
 * Base for operations that yield a DriveFolderResult. createFailedResult pairs the given Status
 * with a null DriveFolder, so callers must null-check getDriveFolder() on that path.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;

public abstract class DriveFolderResultOperation extends zzr
{
  public DriveFolderResultOperation(GoogleApiClient googleApiClient)
  {
    super(googleApiClient);
  }

  public Result createFailedResult(Status status)
  {
    return new DriveFolderResult(status, null);
  }
}
