/*
 * Holds a Status and a DriveContents that may be null; ContentsCallback, DriveContentsCallbacks
 * and ContentsResultOperation build it. release() forwards to the contents' zzpf() only when
 * contents exist, so any result can be released without a null check.
 */
package unnamed;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;

public final class ContentsResult
  implements Releasable, DriveApi.DriveContentsResult
{
  private final DriveContents driveContents;
  private final Status status;

  public ContentsResult(Status status, DriveContents driveContents)
  {
    this.status = status;
    this.driveContents = driveContents;
  }

  public final DriveContents getDriveContents()
  {
    return this.driveContents;
  }

  public final Status getStatus()
  {
    return this.status;
  }

  public final void release()
  {
    // Contents are null when the result was built from a Status alone.
    if (this.driveContents != null)
      this.driveContents.zzpf();
  }
}
