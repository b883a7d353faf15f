/*
 * Receives the callbacks of a contents request that can also report download progress. Progress
 * responses go to an optional DownloadProgressListener. The final contents response, or a bare
 * Status, is wrapped in a ContentsResult and passed to the stored holder's zzm.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.internal.OnContentsResponse;
import com.google.android.gms.drive.internal.OnDownloadProgressResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzt;

public final class DriveContentsCallbacks extends zzd
{
  private final zza.zzb<DriveApi.DriveContentsResult> resultCallback;
  /**
   * May be null, in which case progress responses are dropped.
   */
  private final DriveFile.DownloadProgressListener progressListener;

  public DriveContentsCallbacks(zza.zzb<DriveApi.DriveContentsResult> resultCallback, DriveFile.DownloadProgressListener listener)
  {
    this.resultCallback = resultCallback;
    this.progressListener = listener;
  }

  public final void zza(OnContentsResponse onContentsResponse)
  {
    Status status;
    // When zzpK() is true, the result carries new Status(-1) instead of Status.zzXP. The contents
    // from zzpJ() are wrapped and delivered alongside either status.
    if (onContentsResponse.zzpK())
      status = new Status(-1);
    else
      status = Status.zzXP;
    this.resultCallback.zzm(new ContentsResult(status, new zzt(onContentsResponse.zzpJ())));
  }

  public final void zza(OnDownloadProgressResponse onDownloadProgressResponse)
  {
    if (this.progressListener != null)
      this.progressListener.onProgress(onDownloadProgressResponse.zzpM(), onDownloadProgressResponse.zzpN());
  }

  public final void zzt(Status status)
  {
    this.resultCallback.zzm(new ContentsResult(status, null));
  }
}
