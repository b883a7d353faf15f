// Stand-in for Google Play services 7.x Drive: a file or folder, known by its id, and the result
// that gives its metadata.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveResource {
    DriveId getDriveId();

    interface MetadataResult extends Result {
        Metadata getMetadata();
    }
}
