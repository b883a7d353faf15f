/*
 * Completes a request that is answered with a DriveId for a folder. The id is wrapped in a zzw,
 * which serves as the DriveFolder, and delivered as a DriveFolderResult with Status.zzXP. A Status
 * alone yields a result whose getDriveFolder() returns null. Both outcomes reach the holder
 * through zzm.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.internal.OnDriveIdResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzw;

public final class DriveFolderCallback extends zzd
{
  private final zza.zzb<DriveFolder.DriveFolderResult> resultCallback;

  public DriveFolderCallback(zza.zzb<DriveFolder.DriveFolderResult> resultCallback)
  {
    this.resultCallback = resultCallback;
  }

  public final void zza(OnDriveIdResponse onDriveIdResponse)
  {
    this.resultCallback.zzm(new DriveFolderResult(Status.zzXP, new zzw(onDriveIdResponse.getDriveId())));
  }

  public final void zzt(Status status)
  {
    this.resultCallback.zzm(new DriveFolderResult(status, null));
  }
}
