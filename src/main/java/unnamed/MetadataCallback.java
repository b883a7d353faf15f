/*
 * Turns a metadata response into a MetadataResult, wrapping the zzpS() payload in a zzn that
 * serves as the Metadata and pairing it with Status.zzXP. A Status alone yields a result with null
 * metadata. Either outcome is passed to the holder's zzm.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.internal.OnMetadataResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzn;

public final class MetadataCallback extends zzd
{
  private final zza.zzb<DriveResource.MetadataResult> resultCallback;

  public MetadataCallback(zza.zzb<DriveResource.MetadataResult> resultCallback)
  {
    this.resultCallback = resultCallback;
  }

  public final void zza(OnMetadataResponse onMetadataResponse)
  {
    this.resultCallback.zzm(new MetadataResult(Status.zzXP, new zzn(onMetadataResponse.zzpS())));
  }

  public final void zzt(Status status)
  {
    this.resultCallback.zzm(new MetadataResult(status, null));
  }
}
