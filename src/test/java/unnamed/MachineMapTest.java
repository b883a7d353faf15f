/*
 * Tests the machines map of the main activity: the markers for the machines, the user's marker and
 * camera after a location fix, the details panel for a tapped machine and the drop-off step it
 * leads to, and what shows when the server never answers. feedFix simulates a GPS fix through the
 * shadow location manager and then runs the main looper, so listeners have received it before the
 * test goes on. titles and marker read the markers list of the map object, and marker fails the
 * test when no title matches.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.firebase.client.Firebase;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mainslib.app.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MachineMapTest {

    static void feedFix(MainActivity activity, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.markers) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private static Marker marker(GoogleMap map, String title) {
        for (Marker marker : map.markers) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        // Failing here names the missing title instead of giving a null marker to the caller.
        throw new AssertionError("no marker " + title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mapShowsMachinesDetailsAndLeadsToDropOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoogleMap map = activity.machinesFragment.mMap;
        // The wait ends once one known machine title has arrived, after which all six machines are
        // expected.
        waitFor("the machines of machines3", () -> titles(map).contains("Montparnasse"));
        assertEquals(6, map.markers.size());

        feedFix(activity, 48.8532, 2.3692);
        // The user marker is appended after the six machines, at index 6, and the camera moves to
        // centre on the fix.
        Marker user = map.markers.get(6);
        assertEquals(48.8532, user.getPosition().latitude, 1e-9);
        assertEquals(R.drawable.poi_biker, user.getIcon().resourceId);
        assertEquals(48.8532, map.cameraPosition.target.latitude, 1e-9);

        View panel = activity.findViewById(R.id.machine_details_view);
        // Each case gives a title, its free count and the label for that count: 0 and 1 take the
        // singular label, and 2 takes the plural.
        String[][] cases = {{"Bastille", "2", "casiers libres"}, {"Abbesses", "1", "casier libre"},
                {"République", "0", "casier libre"}};
        for (String[] c : cases) {
            map.onMarkerClickListener.onMarkerClick(marker(map, c[0]));
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals(c[0], text(panel, R.id.machine_details_name));
            assertEquals(c[1], text(panel, R.id.machine_details_number_free_space));
            assertEquals(c[2], text(panel, R.id.machine_details_label_free_space));
            // Only the tapped machine shows poi_borne_2 and every other machine shows poi_borne_1;
            // the user marker is skipped.
            for (Marker m : map.markers) {
                if (m != user) {
                    assertEquals(m.getTitle().equals(c[0]) ? R.drawable.poi_borne_2 : R.drawable.poi_borne_1,
                            m.getIcon().resourceId);
                }
            }
        }
        // A click on the map hides the panel and returns the last selected machine to the plain
        // icon.
        map.onMapClickListener.onMapClick(new LatLng(48.86, 2.35));
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(R.drawable.poi_borne_1, marker(map, "République").getIcon().resourceId);

        // The camera is moved away first, so the button click must bring it back to the fix at
        // zoom 15; returning true means the click was handled.
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(48.80, 2.30)));
        assertTrue(map.onMyLocationButtonClickListener.onMyLocationButtonClick());
        assertEquals(48.8532, map.cameraPosition.target.latitude, 1e-9);
        assertEquals(15, map.cameraPosition.zoom, 0);

        map.onMarkerClickListener.onMarkerClick(marker(map, "Gare de l'Est"));
        panel.findViewById(R.id.machine_details_btn_drop_off).performClick();
        assertEquals(MainActivity.NUM_PAGE_DROP_OFF, activity.mPager.getCurrentItem());
        // The drop-off page names the chosen machine in lower case.
        assertEquals("gare de l'est", ((Button) activity.findViewById(R.id.drop_off_button_chose_machine)
                .findViewById(R.id.btn_component)).getText().toString());
    }

    @Test
    public void cachedMachinesShowBeforeTheServerAnswersAndTheButtonWaitsForAFix() {
        // No server on that port: machines3 never arrives.
        MLApplication.FIREBASE_REF = new Firebase("http://localhost:1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoogleMap map = activity.machinesFragment.mMap;
        // With the server unreachable, only these two machines appear.
        assertEquals(Set.of("Odéon", "Belleville"), new HashSet<>(titles(map)));

        LatLng before = map.cameraPosition.target;
        // With no fix yet, the click is still handled but the camera stays where it was.
        assertTrue(map.onMyLocationButtonClickListener.onMyLocationButtonClick());
        assertEquals(before, map.cameraPosition.target);

        // A fix that comes before a map is only kept as the last position.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        new MachineMapFragment().onLocationChanged(fix);
        // The position is kept on the MachineManager instance, whichever fragment received it.
        assertEquals(48.85, MachineManager.getInstance().lastPosition.latitude, 1e-9);
    }
}
