// Stand-in for com.google.android.gms.location.LocationSettingsResult of Google Play services
// 7.x: the answer to a location settings check (only its type is used).
package com.google.android.gms.location;

public final class LocationSettingsResult {
}
