// Stand-in for com.google.android.gms.location.places.PlacePhotoResult of Google Play services
// 7.x: the status code of a photo request, written to a Parcel as an int.
package com.google.android.gms.location.places;

import android.os.Parcel;

public final class PlacePhotoResult {
    private final int statusCode;

    public PlacePhotoResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }
}
