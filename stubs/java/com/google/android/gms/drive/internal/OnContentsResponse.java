// Stand-in for Google Play services 7.x Drive: the service's answer with opened contents; zzpJ()
// gives the contents and zzpK() the flag that the callback turns into status code -1.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

public final class OnContentsResponse {
    private final Contents contents;
    private final boolean flag;

    public OnContentsResponse(Contents contents, boolean flag) {
        this.contents = contents;
        this.flag = flag;
    }

    public Contents zzpJ() {
        return contents;
    }

    public boolean zzpK() {
        return flag;
    }
}
