/*
 * Base for operations that yield a DriveFileResult. createFailedResult builds one from the given
 * Status and a null DriveFile, so getDriveFile() must be null-checked on that path.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;

public abstract class DriveFileResultOperation extends zzr
{
  public DriveFileResultOperation(GoogleApiClient googleApiClient)
  {
    super(googleApiClient);
  }

  public Result createFailedResult(Status status)
  {
    return new DriveFileResult(status, null);
  }
}
