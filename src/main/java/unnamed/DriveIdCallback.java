/*
 * Delivers a DriveIdResult to the stored holder from either of two responses. A DriveId response
 * passes its id straight through. A metadata response has its zzpS() payload wrapped in zzn, and
 * the id is read from that metadata. Both responses use Status.zzXP, while a Status alone yields a
 * result with a null id.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.internal.OnDriveIdResponse;
import com.google.android.gms.drive.internal.OnMetadataResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzn;

public final class DriveIdCallback extends zzd
{
  private final zza.zzb<DriveApi.DriveIdResult> resultCallback;

  public DriveIdCallback(zza.zzb<DriveApi.DriveIdResult> resultCallback)
  {
    this.resultCallback = resultCallback;
  }

  public final void zza(OnDriveIdResponse onDriveIdResponse)
  {
    this.resultCallback.zzm(new DriveIdResult(Status.zzXP, onDriveIdResponse.getDriveId()));
  }

  public final void zza(OnMetadataResponse onMetadataResponse)
  {
    // The zzn wrapper is built only to read getDriveId() and is not kept.
    this.resultCallback.zzm(new DriveIdResult(Status.zzXP, new zzn(onMetadataResponse.zzpS()).getDriveId()));
  }

  public final void zzt(Status status)
  {
    this.resultCallback.zzm(new DriveIdResult(status, null));
  }
}
