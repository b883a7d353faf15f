// Stand-in for Google Play services 7.x Drive: metadata read from a bundle of field values; its
// drive id is the value of the DRIVE_ID field.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.metadata.MetadataField;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class zzn extends Metadata {
    public static final MetadataField<DriveId> DRIVE_ID = new MetadataField<DriveId>("driveId");

    private final MetadataBundle bundle;

    public zzn(MetadataBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public DriveId getDriveId() {
        return bundle.get(DRIVE_ID);
    }
}
