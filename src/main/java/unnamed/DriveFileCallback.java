/*
 * Completes a request that is answered with a DriveId. The id is wrapped in a zzu, which serves as
 * the DriveFile, and delivered as a DriveFileResult with Status.zzXP. A Status alone yields a
 * DriveFileResult whose getDriveFile() returns null. Either outcome reaches the holder through
 * zzm.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.internal.OnDriveIdResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzu;

public final class DriveFileCallback extends zzd
{
  private final zza.zzb<DriveFolder.DriveFileResult> resultCallback;

  public DriveFileCallback(zza.zzb<DriveFolder.DriveFileResult> resultCallback)
  {
    this.resultCallback = resultCallback;
  }

  public final void zza(OnDriveIdResponse onDriveIdResponse)
  {
    this.resultCallback.zzm(new DriveFileResult(Status.zzXP, new zzu(onDriveIdResponse.getDriveId())));
  }

  public final void zzt(Status status)
  {
    this.resultCallback.zzm(new DriveFileResult(status, null));
  }
}
