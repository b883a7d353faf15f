/*
 * The constructor registers this object as both the connection listener and the connection-failure
 * listener, and later passes it as the location listener. Nothing is requested until the owner
 * connects the client and onConnected runs. A failed connection is sent as an exception report.
 */
package unnamed;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Asks the fused location API for fixes once its client is connected, and passes each fix to the
 * callback. The owner connects and disconnects mGoogleApiClient.
 */
public class LocationUpdater implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    static final String TAG = LocationUpdater.class.getSimpleName();

    public GoogleApiClient mGoogleApiClient;
    private final LocationCallback callback;

    public LocationUpdater(Activity activity, LocationCallback callback) {
        this.callback = callback;
        // The callbacks are added before build(), so the client reports its connection events to
        // this object from the first connect.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Asks for high-accuracy fixes at a 10000 ms interval, which is one update about every 10
        // seconds.
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000);
        // Runs only from onConnected, so the client is connected when the request is made. Updates
        // come back through onLocationChanged below.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request, this);
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The report text includes the ConnectionResult's string form. The false flag is passed to
        // AppUtils unchanged.
        AppUtils.sendExceptionReport(mGoogleApiClient.getContext(), "Location connection failed: " + result, false);
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.onLocationChanged(location);
    }
}
