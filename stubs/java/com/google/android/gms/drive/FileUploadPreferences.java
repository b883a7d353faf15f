// Stand-in for Google Play services 7.x Drive: the preferences for uploading files.
package com.google.android.gms.drive;

public interface FileUploadPreferences {
}
