package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.internal.OnContentsResponse;
import com.google.android.gms.drive.internal.OnDownloadProgressResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzt;

/**
 * Delivers a contents result, and optionally download progress, to the result callback given at
 * construction.
 */
public final class DriveContentsCallbacks extends zzd
{
  private final zza.zzb<DriveApi.DriveContentsResult> resultCallback;
  private final DriveFile.DownloadProgressListener progressListener;

  public DriveContentsCallbacks(zza.zzb<DriveApi.DriveContentsResult> paramResultCallback, DriveFile.DownloadProgressListener paramDownloadProgressListener)
  {
    this.resultCallback = paramResultCallback;
    this.progressListener = paramDownloadProgressListener;
  }

  public final void zza(OnContentsResponse paramOnContentsResponse)
  {
    Status localStatus;
    // When the response's zzpK() flag is set, the status code is -1 instead of Status.zzXP. The
    // contents are wrapped either way.
    if (paramOnContentsResponse.zzpK())
      localStatus = new Status(-1);
    else
      localStatus = Status.zzXP;
    this.resultCallback.zzm(new ContentsResult(localStatus, new zzt(paramOnContentsResponse.zzpJ())));
  }

  public final void zza(OnDownloadProgressResponse paramOnDownloadProgressResponse)
  {
    // The progress listener may be null, and progress is dropped when none was supplied.
    if (this.progressListener != null)
      this.progressListener.onProgress(paramOnDownloadProgressResponse.zzpM(), paramOnDownloadProgressResponse.zzpN());
  }

  /**
   * A failure gives the given status with null contents.
   */
  public final void zzt(Status paramStatus)
  {
    this.resultCallback.zzm(new ContentsResult(paramStatus, null));
  }
}
