/*
 * Turns a list-parents response into a MetadataBufferResult with Status.zzXP and a MetadataBuffer
 * built from zzpR(). A Status alone becomes a result with a null buffer. Either one is delivered
 * through zzm, and releasing the result frees the buffer.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.internal.OnListParentsResponse;
import com.google.android.gms.drive.internal.zzd;

public final class ParentsCallback extends zzd
{
  private final zza.zzb<DriveApi.MetadataBufferResult> resultCallback;

  public ParentsCallback(zza.zzb<DriveApi.MetadataBufferResult> resultCallback)
  {
    this.resultCallback = resultCallback;
  }

  public final void zza(OnListParentsResponse onListParentsResponse)
  {
    this.resultCallback.zzm(new MetadataBufferResult(Status.zzXP, new MetadataBuffer(onListParentsResponse.zzpR()), false));
  }

  public final void zzt(Status status)
  {
    this.resultCallback.zzm(new MetadataBufferResult(status, null, false));
  }
}
