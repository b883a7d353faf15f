// Stand-in for Google Play services 7.x Drive: a folder known by its id.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;

public final class zzw extends zzz implements DriveFolder {
    public zzw(DriveId driveId) {
        super(driveId);
    }
}
