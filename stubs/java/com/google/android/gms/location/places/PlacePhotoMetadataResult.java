// Stand-in for com.google.android.gms.location.places.PlacePhotoMetadataResult of Google Play
// services 7.x: the status code of a photo-metadata request, written to a Parcel as an int.
package com.google.android.gms.location.places;

import android.os.Parcel;

public final class PlacePhotoMetadataResult {
    private final int statusCode;

    public PlacePhotoMetadataResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }
}
