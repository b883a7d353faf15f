// Stand-in for Google Play services 7.x Drive: the callbacks the Drive service answers through. A
// subclass takes the answers it expects; zzt(Status) is a failure.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;

public abstract class zzd {
    public void zza(OnContentsResponse response) {
    }

    public void zza(OnDownloadProgressResponse response) {
    }

    public void zza(OnDriveIdResponse response) {
    }

    public void zza(OnMetadataResponse response) {
    }

    public void zza(OnListEntriesResponse response) {
    }

    public void zza(OnListParentsResponse response) {
    }

    public void zza(OnDeviceUsagePreferenceResponse response) {
    }

    public abstract void zzt(Status status);
}
