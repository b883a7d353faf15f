/*
 * Base for operations that yield a FileUploadPreferencesResult. It keeps the zzy service from its
 * constructor, so createFailedResult can build a result with that service, the given Status and
 * null preferences. The trailing byte 0 only selects the package-private constructor.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.internal.zzr;
import com.google.android.gms.drive.internal.zzy;

public abstract class FileUploadPreferencesOperation extends zzr
{
  private zzy service;

  public FileUploadPreferencesOperation(zzy service, GoogleApiClient googleApiClient)
  {
    super(googleApiClient);
    this.service = service;
  }

  protected Result createFailedResult(Status status)
  {
    return new FileUploadPreferencesResult(this.service, status, null, (byte) 0);
  }
}
