/*
 * Holds a Status and a DriveFolder. The folder is null when DriveFolderCallback or
 * DriveFolderResultOperation builds the result from a Status alone.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFolder;

public final class DriveFolderResult
  implements DriveFolder.DriveFolderResult
{
  private final DriveFolder driveFolder;
  private final Status status;

  public DriveFolderResult(Status status, DriveFolder driveFolder)
  {
    this.status = status;
    this.driveFolder = driveFolder;
  }

  public final DriveFolder getDriveFolder()
  {
    return this.driveFolder;
  }

  public final Status getStatus()
  {
    return this.status;
  }
}
