package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DrivePreferencesApi;
import com.google.android.gms.drive.FileUploadPreferences;
import com.google.android.gms.drive.internal.zzy;

/**
 * Holds a status and upload preferences. The preferences are null when the result was built from a
 * failure.
 */
public final class FileUploadPreferencesResult
  implements DrivePreferencesApi.FileUploadPreferencesResult
{
  private final FileUploadPreferences preferences;
  private final Status status;

  private FileUploadPreferencesResult(zzy paramService, Status paramStatus, FileUploadPreferences paramFileUploadPreferences)
  {
    this.status = paramStatus;
    this.preferences = paramFileUploadPreferences;
  }

  /**
   * Package-private entry point. The byte argument only selects this overload and is not read.
   */
  FileUploadPreferencesResult(zzy paramService, Status paramStatus, FileUploadPreferences paramFileUploadPreferences, byte paramByte)
  {
    this(paramService, paramStatus, paramFileUploadPreferences);
  }

  public final FileUploadPreferences getFileUploadPreferences()
  {
    return this.preferences;
  }

  public final Status getStatus()
  {
    return this.status;
  }
}
