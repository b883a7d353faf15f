// Stand-in for Google Play services 7.x Drive: the results of the Drive API that give contents, an
// id or a metadata buffer.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface DriveApi {
    interface DriveContentsResult extends Result {
        DriveContents getDriveContents();
    }

    interface DriveIdResult extends Result {
        DriveId getDriveId();
    }

    interface MetadataBufferResult extends Result, Releasable {
        MetadataBuffer getMetadataBuffer();
    }
}
