// Stand-in for com.google.android.gms.location.LocationResult of Google Play services 7.x: the
// locations of one fix, written to a Parcel as a typed list.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(locations);
    }
}
