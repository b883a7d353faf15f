// Stand-in for Google Play services 7.x Drive: the id of a file or folder.
package com.google.android.gms.drive;

public final class DriveId {
}
