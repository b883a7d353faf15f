// Stand-in for Google Play services 7.x Drive: a file, and the listener told of download progress.
package com.google.android.gms.drive;

public interface DriveFile extends DriveResource {
    interface DownloadProgressListener {
        void onProgress(long bytesDownloaded, long bytesExpected);
    }
}
