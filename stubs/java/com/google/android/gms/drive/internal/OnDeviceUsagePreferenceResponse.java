// Stand-in for Google Play services 7.x Drive: the service's answer with the upload preferences;
// zzpL() gives them.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.FileUploadPreferences;

public final class OnDeviceUsagePreferenceResponse {
    private final FileUploadPreferences preferences;

    public OnDeviceUsagePreferenceResponse(FileUploadPreferences preferences) {
        this.preferences = preferences;
    }

    public FileUploadPreferences zzpL() {
        return preferences;
    }
}
