// Stand-in for Google Play services 7.x Drive: a file or folder known by its id.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;

public class zzz implements DriveResource {
    private final DriveId driveId;

    public zzz(DriveId driveId) {
        this.driveId = driveId;
    }

    @Override
    public DriveId getDriveId() {
        return driveId;
    }
}
