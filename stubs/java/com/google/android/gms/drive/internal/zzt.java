// Stand-in for Google Play services 7.x Drive: the contents of a file as handed to the app, over
// the service's contents; zzpf() closes them.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveContents;

public final class zzt implements DriveContents {
    private final Contents contents;

    public zzt(Contents contents) {
        this.contents = contents;
    }

    @Override
    public void zzpf() {
        contents.close();
    }
}
