/*
 * Drives the real MainActivity under Robolectric. It checks that building the activity starts
 * Fabric with Crashlytics as its first kit. Through the hit maps of every tracker of the shared
 * GoogleAnalytics instance, it checks that screen views, button events and a sign-in error are
 * reported. The helpers gather hits across trackers, match one hit exactly by its keys, and on
 * failure print the whole hit list. The sign-in answers asynchronously, so its exception hit is
 * polled for with waitFor.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.EditText;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.mainslib.app.R;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Trackers belong to the application-wide instance, so hits left by earlier activity show up
     * here unless cleared.
     */
    private static List<Map<String, String>> hits() {
        List<Map<String, String>> all = new ArrayList<>();
        for (Tracker tracker : GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).trackers) {
            all.addAll(tracker.hits);
        }
        return all;
    }

    /** Whether a hit has exactly these keys and values (its screen name "&cd" aside, unless given). */
    private static boolean sent(String... keysAndValues) {
        Map<String, String> expected = new HashMap<>();
        // Arguments come as key, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            expected.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        for (Map<String, String> hit : hits()) {
            Map<String, String> seen = new HashMap<>(hit);
            if (!expected.containsKey("&cd")) {
                seen.remove("&cd");
            }
            // Equality is exact, so a hit with any extra key besides an ignored &cd does not
            // match.
            if (seen.equals(expected)) {
                return true;
            }
        }
        return false;
    }

    private static void assertSent(String... keysAndValues) {
        if (!sent(keysAndValues)) {
            fail("no hit " + String.join(" ", keysAndValues) + " in " + hits());
        }
    }

    @Test
    public void screensButtonsAndErrorsReachTheTrackerAndCrashReportsStart() {
        // Clears leftover hits so that a match cannot come from an earlier test.
        for (Tracker tracker : GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).trackers) {
            tracker.hits.clear();
        }
        // Kept to prove that building the activity replaces the Fabric instance rather than
        // reusing it.
        Fabric before = Fabric.getInstance();
        AppUtils.setPreferenceBoolean(MLApplication.PREF_FIRST, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotSame(before, Fabric.getInstance());
        assertTrue(Fabric.getInstance().kits.get(0) instanceof Crashlytics);

        // With no user signed in, the app opens on the login screen, which reports a screen view
        // and an is_user_logged_in event with the label no.
        assertSent("&t", "screenview", "&cd", "My Account - Login");
        assertSent("&t", "event", "&ec", "is_user_logged_in", "&ea", "no", "&el", "My Account - Login");

        activity.findViewById(R.id.btn_info).performClick();
        assertSent("&t", "screenview", "&cd", "Info - Root");
        // The how-it-works button is the btn_big_white nested in btn_info_how; its event carries
        // the current screen name Info - Root, so &cd is given here.
        activity.findViewById(R.id.btn_info_how).findViewById(R.id.btn_big_white).performClick();
        assertSent("&t", "event", "&cd", "Info - Root", "&ec", "info_interaction", "&ea", "how_it_works_button_pressed");

        activity.findViewById(R.id.btn_my_account).performClick();
        // nanoTime makes an address that no account has, which is why sign-in fails with User Does
        // Not Exist.
        String email = "nobody" + System.nanoTime() + "@example.com";
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("secret1");
        activity.findViewById(R.id.btn_log_in).findViewById(R.id.btn_component).performClick();
        assertSent("&t", "event", "&ec", "my_account_login_interaction", "&ea", "login_button_pressed", "&el", email);
        // An &exf of 0 records the exception as non-fatal.
        waitFor("the sign-in error's report", () -> sent("&t", "exception", "&exd", "User Does Not Exist", "&exf", "0"));
    }
}
