// Stand-in for Google Play services 7.x Drive: the service's answer with a drive id.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public final class OnDriveIdResponse {
    private final DriveId driveId;

    public OnDriveIdResponse(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
