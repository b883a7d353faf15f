package unnamed;

import android.location.Location;

/**
 * Receives each location fix that a LocationUpdater gets.
 */
public interface LocationCallback {
    void onLocationChanged(Location location);
}
