/*
 * Checks the location callback stubs and proxies: geofence results reach their listener once, a
 * settings result reaches its holder once, and the location and photo proxies write parcels one
 * way to a remote binder. GeofenceListener records each result as a string, so one list comparison
 * shows which results came through and in what order. RecordingRemote captures the transaction
 * code and flags and hands the data parcel to a lambda that reads it back. Each lambda reaches its
 * remote through a one-element array, because the lambda is built before the remote it reads from
 * exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.google.android.gms.common.api.zza;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.internal.zzj;
import com.google.android.gms.location.places.PlacePhotoMetadataResult;
import com.google.android.gms.location.places.PlacePhotoResult;
import com.google.android.gms.location.zze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Geofence, settings, location and place-photo callbacks. */
@RunWith(RobolectricTestRunner.class)
public class LocationCallbacksTest {

    /** Records every geofence result it is handed. */
    private static final class GeofenceListener implements zze.zza, zze.zzb {
        final List<String> results = new ArrayList<>();
        /**
         * Keeps the intent from a removal by intent, for an identity check.
         */
        PendingIntent pendingIntent;

        @Override
        public void zza(int statusCode, String[] geofenceIds) {
            // The two zza overloads differ by their second parameter: ids for adds, and a
            // PendingIntent for removals by intent.
            results.add("added " + statusCode + " " + Arrays.toString(geofenceIds));
        }

        @Override
        public void zza(int statusCode, PendingIntent pendingIntent) {
            this.pendingIntent = pendingIntent;
            results.add("removed " + statusCode + " by intent");
        }

        @Override
        public void zzb(int statusCode, String[] requestIds) {
            results.add("removed " + statusCode + " " + Arrays.toString(requestIds));
        }
    }

    @Test
    public void addResultReachesItsListenerOnce() {
        GeofenceListener listener = new GeofenceListener();
        GeofenceResultStub stub = new GeofenceResultStub((zze.zza) listener, new zzj());

        stub.zza(0, new String[] {"home", "work"});
        // This second add is not recorded, because the stub passes on only its first result.
        stub.zza(1000, new String[] {"late"});

        assertEquals(Arrays.asList("added 0 [home, work]"), listener.results);
    }

    @Test
    public void removeResultsCarryThePendingIntentOrTheRequestIds() {
        GeofenceListener listener = new GeofenceListener();
        PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
                new Intent("geofence"), PendingIntent.FLAG_IMMUTABLE);

        // A fresh stub is built for each result, since a stub delivers only once.
        new GeofenceResultStub((zze.zzb) listener, new zzj()).zza(1002, intent);
        // A code the geofence API does not know becomes ERROR (1).
        new GeofenceResultStub((zze.zzb) listener, new zzj()).zzb(13, new String[] {"home"});
        // A stub built for add results has no removal listener: the result is dropped.
        new GeofenceResultStub((zze.zza) listener, new zzj()).zzb(0, new String[] {"work"});

        // Only two entries appear: the removal by intent keeps its code 1002, and the removal by
        // id reports 13 as 1; the add-only stub contributes nothing.
        assertEquals(Arrays.asList("removed 1002 by intent", "removed 1 [home]"), listener.results);
        assertSame(intent, listener.pendingIntent);
    }

    @Test
    public void settingsResultGoesToItsHolderOnce() {
        List<LocationSettingsResult> handed = new ArrayList<>();
        LocationSettingsCallbackStub stub = new LocationSettingsCallbackStub(
                new zza.zzb<LocationSettingsResult>() {
                    @Override
                    public void zzm(LocationSettingsResult result) {
                        handed.add(result);
                    }
                });
        LocationSettingsResult result = new LocationSettingsResult();

        // The holder receives the result object itself.
        stub.zza(result);

        assertEquals(Arrays.asList(result), handed);
        // A second result throws NullPointerException rather than being handed over again.
        assertThrows(NullPointerException.class, () -> stub.zza(result));
        // A null holder is refused at construction, with this message.
        assertEquals("listener can't be null.", assertThrows(IllegalArgumentException.class,
                () -> new LocationSettingsCallbackStub(null)).getMessage());
    }

    @Test
    public void locationResultsAndAvailabilityGoOneWayToTheCallback() throws Exception {
        List<Object> received = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        RecordingRemote[] remote = new RecordingRemote[1];
        // The descriptor must match the one the proxy writes. For each call the lambda records the
        // code and then the presence flag; when the flag is 1, code 1 is read as a typed Location
        // list and any other code as one int.
        remote[0] = new RecordingRemote("com.google.android.gms.location.ILocationCallback", data -> {
            codes.add(remote[0].code);
            int present = data.readInt();
            received.add(present);
            if (present == 1 && remote[0].code == 1) {
                received.add(data.createTypedArrayList(Location.CREATOR).get(0).getLatitude());
            } else if (present == 1) {
                received.add(data.readInt());
            }
        });
        Location fix = new Location("gps");
        fix.setLatitude(48.85);
        LocationCallbackProxy proxy = new LocationCallbackProxy(remote[0]);

        proxy.onLocationResult(new LocationResult(Arrays.asList(fix)));
        proxy.onLocationAvailability(new LocationAvailability(true));
        // A null result is written as flag 0 alone.
        proxy.onLocationResult(null);

        // Codes are 1, 2, 1 for result, availability, result. Received values are 1 and 48.85 for
        // the fix, 1 and an int 1 for availability, and 0 for the null result.
        assertEquals(Arrays.asList(1, 2, 1), codes);
        assertEquals(Arrays.asList(1, 48.85, 1, 1, 0), received);
        // flags holds the flags of the last transaction, which must have been sent one way.
        assertEquals(IBinder.FLAG_ONEWAY, remote[0].flags);
    }

    @Test
    public void photoResultsGoOneWayToTheCallback() throws Exception {
        List<Object> received = new ArrayList<>();
        RecordingRemote[] remote = new RecordingRemote[1];
        remote[0] = new RecordingRemote(
                "com.google.android.gms.location.places.internal.IPhotosCallbacks", data -> {
                    // Records the code, then reads an int only after a presence flag of 1.
                    received.add(remote[0].code);
                    if (data.readInt() == 1) {
                        received.add(data.readInt());
                    }
                });
        PlacePhotoCallbackProxy proxy = new PlacePhotoCallbackProxy(remote[0]);

        proxy.zza(new PlacePhotoMetadataResult(0));
        proxy.zza(new PlacePhotoResult(7));
        proxy.zza((PlacePhotoResult) null);

        // The metadata result goes out with code 3 and its int 0, the photo with code 2 and its
        // int 7, and the null photo with code 2 alone.
        assertEquals(Arrays.asList(3, 0, 2, 7, 2), received);
        assertEquals(IBinder.FLAG_ONEWAY, remote[0].flags);
    }
}
