// Stand-in for Google Play services 7.x Drive: the metadata of a file or folder.
package com.google.android.gms.drive;

public abstract class Metadata {
    public abstract DriveId getDriveId();
}
