// Stand-in for Google Play services 7.x Drive: the contents of a file as handed to the app;
// zzpf() closes them.
package com.google.android.gms.drive;

public interface DriveContents {
    void zzpf();
}
