/*
 * Holds a Status and a DriveId. The id is null when DriveIdCallback or DriveIdResultOperation
 * builds the result from a Status alone.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveId;

public final class DriveIdResult
  implements DriveApi.DriveIdResult
{
  private final DriveId driveId;
  private final Status status;

  public DriveIdResult(Status status, DriveId driveId)
  {
    this.status = status;
    this.driveId = driveId;
  }

  public final DriveId getDriveId()
  {
    return this.driveId;
  }

  public final Status getStatus()
  {
    return this.status;
  }
}
