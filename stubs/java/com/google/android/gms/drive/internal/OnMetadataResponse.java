// Stand-in for Google Play services 7.x Drive: the service's answer with metadata; zzpS() gives its
// bundle.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class OnMetadataResponse {
    private final MetadataBundle bundle;

    public OnMetadataResponse(MetadataBundle bundle) {
        this.bundle = bundle;
    }

    public MetadataBundle zzpS() {
        return bundle;
    }
}
