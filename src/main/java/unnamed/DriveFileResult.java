/*
 * Holds a Status and a DriveFile for requests answered with a file. The DriveFile is null when
 * DriveFileCallback or DriveFileResultOperation builds the result from a Status alone.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;

public final class DriveFileResult
  implements DriveFolder.DriveFileResult
{
  private final DriveFile driveFile;
  private final Status status;

  public DriveFileResult(Status status, DriveFile driveFile)
  {
    this.status = status;
    this.driveFile = driveFile;
  }

  public final DriveFile getDriveFile()
  {
    return this.driveFile;
  }

  public final Status getStatus()
  {
    return this.status;
  }
}
