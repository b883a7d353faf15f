// Stand-in for Google Play services 7.x Drive: the service's report of download progress; zzpM()
// gives the bytes downloaded and zzpN() the bytes expected.
package com.google.android.gms.drive.internal;

public final class OnDownloadProgressResponse {
    private final long bytesDownloaded;
    private final long bytesExpected;

    public OnDownloadProgressResponse(long bytesDownloaded, long bytesExpected) {
        this.bytesDownloaded = bytesDownloaded;
        this.bytesExpected = bytesExpected;
    }

    public long zzpM() {
        return bytesDownloaded;
    }

    public long zzpN() {
        return bytesExpected;
    }
}
