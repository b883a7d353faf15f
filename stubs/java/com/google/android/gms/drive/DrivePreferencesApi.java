// Stand-in for Google Play services 7.x Drive: the result that gives the upload preferences.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DrivePreferencesApi {
    interface FileUploadPreferencesResult extends Result {
        FileUploadPreferences getFileUploadPreferences();
    }
}
