/*
 * Holds a Status and FileUploadPreferences; the preferences are null on Status-only paths. The
 * callback and operation classes use the package-private constructor with the trailing byte,
 * because the three-argument constructor is private. That constructor ignores the byte and
 * delegates.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.DrivePreferencesApi;
import com.google.android.gms.drive.FileUploadPreferences;
import com.google.android.gms.drive.internal.zzy;

public final class FileUploadPreferencesResult
  implements DrivePreferencesApi.FileUploadPreferencesResult
{
  private final FileUploadPreferences preferences;
  private final Status status;

  private FileUploadPreferencesResult(zzy service, Status status, FileUploadPreferences fileUploadPreferences)
  {
    this.status = status;
    this.preferences = fileUploadPreferences;
  }

  FileUploadPreferencesResult(zzy service, Status status, FileUploadPreferences fileUploadPreferences, byte unused)
  {
    this(service, status, fileUploadPreferences);
  }

  /**
   * Returns null when the result was built from a Status alone, so check getStatus() first.
   */
  public final FileUploadPreferences getFileUploadPreferences()
  {
    return this.preferences;
  }

  public final Status getStatus()
  {
    return this.status;
  }
}
