package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.internal.OnDriveIdResponse;
import com.google.android.gms.drive.internal.OnMetadataResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzn;

/**
 * Turns drive-id and metadata responses into a DriveIdResult. Both success paths report
 * Status.zzXP.
 */
public final class DriveIdCallback extends zzd
{
  private final zza.zzb<DriveApi.DriveIdResult> resultCallback;

  public DriveIdCallback(zza.zzb<DriveApi.DriveIdResult> paramResultCallback)
  {
    this.resultCallback = paramResultCallback;
  }

  public final void zza(OnDriveIdResponse paramOnDriveIdResponse)
  {
    this.resultCallback.zzm(new DriveIdResult(Status.zzXP, paramOnDriveIdResponse.getDriveId()));
  }

  public final void zza(OnMetadataResponse paramOnMetadataResponse)
  {
    // Here the id is read from metadata built over the response, not from the response itself.
    this.resultCallback.zzm(new DriveIdResult(Status.zzXP, new zzn(paramOnMetadataResponse.zzpS()).getDriveId()));
  }

  /**
   * A failure gives the given status with a null drive id.
   */
  public final void zzt(Status paramStatus)
  {
    this.resultCallback.zzm(new DriveIdResult(paramStatus, null));
  }
}
