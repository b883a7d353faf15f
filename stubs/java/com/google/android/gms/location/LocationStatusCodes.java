// Stand-in for com.google.android.gms.location.LocationStatusCodes of Google Play services 7.x:
// zzgA keeps a geofence status code the API knows (0 success, 1000-1002 geofence errors) and
// turns any other into ERROR (1).
package com.google.android.gms.location;

public final class LocationStatusCodes {
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;
    private static final int FIRST_GEOFENCE_ERROR = 1000;
    private static final int LAST_GEOFENCE_ERROR = 1002;

    private LocationStatusCodes() {
    }

    public static int zzgA(int statusCode) {
        if (statusCode == SUCCESS
                || (statusCode >= FIRST_GEOFENCE_ERROR && statusCode <= LAST_GEOFENCE_ERROR)) {
            return statusCode;
        }
        return ERROR;
    }
}
