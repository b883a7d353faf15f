/*
 * Turns a list-entries response into a MetadataBufferResult with Status.zzXP, and delivers it
 * through zzm. The zzpP() payload is wrapped in a new MetadataBuffer, and zzpQ() fills the boolean
 * argument. A Status alone yields a result with a null buffer. Releasing the result frees the
 * buffer created here.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.internal.OnListEntriesResponse;
import com.google.android.gms.drive.internal.zzd;

public final class ListEntriesCallback extends zzd
{
  private final zza.zzb<DriveApi.MetadataBufferResult> resultCallback;

  public ListEntriesCallback(zza.zzb<DriveApi.MetadataBufferResult> resultCallback)
  {
    this.resultCallback = resultCallback;
  }

  public final void zza(OnListEntriesResponse onListEntriesResponse)
  {
    this.resultCallback.zzm(new MetadataBufferResult(Status.zzXP, new MetadataBuffer(onListEntriesResponse.zzpP()), onListEntriesResponse.zzpQ()));
  }

  public final void zzt(Status status)
  {
    this.resultCallback.zzm(new MetadataBufferResult(status, null, false));
  }
}
