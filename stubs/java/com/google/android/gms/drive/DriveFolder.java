// Stand-in for Google Play services 7.x Drive: a folder, and the results that give a file or a
// folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveFolder extends DriveResource {
    interface DriveFileResult extends Result {
        DriveFile getDriveFile();
    }

    interface DriveFolderResult extends Result {
        DriveFolder getDriveFolder();
    }
}
