/*
 * Turns the two outcomes of a contents request into a DriveApi.DriveContentsResult and hands it to
 * the stored holder through zzm. A contents response becomes a ContentsResult with Status.zzXP and
 * a zzt built from zzpJ(). A Status alone becomes a ContentsResult with no contents.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.internal.OnContentsResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzt;

public final class ContentsCallback extends zzd
{
  private final zza.zzb<DriveApi.DriveContentsResult> resultCallback;

  public ContentsCallback(zza.zzb<DriveApi.DriveContentsResult> resultCallback)
  {
    this.resultCallback = resultCallback;
  }

  public final void zza(OnContentsResponse onContentsResponse)
  {
    this.resultCallback.zzm(new ContentsResult(Status.zzXP, new zzt(onContentsResponse.zzpJ())));
  }

  /**
   * On this Status-only path, getDriveContents() returns null and release() does nothing.
   */
  public final void zzt(Status status)
  {
    this.resultCallback.zzm(new ContentsResult(status, null));
  }
}
