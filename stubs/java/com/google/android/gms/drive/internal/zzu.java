// Stand-in for Google Play services 7.x Drive: a file known by its id.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;

public final class zzu extends zzz implements DriveFile {
    public zzu(DriveId driveId) {
        super(driveId);
    }
}
