/*
 * Base for operations that yield a DriveContentsResult. createFailedResult pairs the given Status
 * with null contents, so getDriveContents() on that path must be null-checked.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;

public abstract class ContentsResultOperation extends zzr
{
  public ContentsResultOperation(GoogleApiClient googleApiClient)
  {
    super(googleApiClient);
  }

  public Result createFailedResult(Status status)
  {
    return new ContentsResult(status, null);
  }
}
