/*
 * Turns a device-usage preference response, or a bare Status, into a FileUploadPreferencesResult
 * and delivers it through the holder's zzm. The zzy service given at construction is passed along
 * to every result built here. Only the three-argument constructor is public: its byte argument is
 * ignored, and it delegates to the private one.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.drive.DrivePreferencesApi;
import com.google.android.gms.drive.internal.OnDeviceUsagePreferenceResponse;
import com.google.android.gms.drive.internal.zzd;
import com.google.android.gms.drive.internal.zzy;

public final class FileUploadPreferencesCallback extends zzd
{
  private final zza.zzb<DrivePreferencesApi.FileUploadPreferencesResult> resultCallback;
  private zzy service;

  private FileUploadPreferencesCallback(zzy service, zza.zzb resultCallback)
  {
    this.service = service;
    this.resultCallback = resultCallback;
  }

  public FileUploadPreferencesCallback(zzy service, zza.zzb resultCallback, byte unused)
  {
    this(service, resultCallback);
  }

  public final void zza(OnDeviceUsagePreferenceResponse onDeviceUsagePreferenceResponse)
  {
    // The preferences come from zzpL(); the trailing (byte) 0 only selects the package-private
    // constructor of the result.
    this.resultCallback.zzm(new FileUploadPreferencesResult(this.service, Status.zzXP, onDeviceUsagePreferenceResponse.zzpL(), (byte) 0));
  }

  public final void zzt(Status status)
  {
    // On this Status-only path, getFileUploadPreferences() on the result returns null.
    this.resultCallback.zzm(new FileUploadPreferencesResult(this.service, status, null, (byte) 0));
  }
}
