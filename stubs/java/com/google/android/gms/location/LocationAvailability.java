// Stand-in for com.google.android.gms.location.LocationAvailability of Google Play services 7.x:
// whether locations are available, written to a Parcel as an int (1 or 0).
package com.google.android.gms.location;

import android.os.Parcel;

public final class LocationAvailability {
    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(available ? 1 : 0);
    }
}
