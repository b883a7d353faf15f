/*
 * Tests spending a credit on a drop-off machine under Robolectric. Choosing a machine and pressing
 * the credit button opens a confirmation dialog; accepting it takes a credit and shows the code
 * screen. On that screen, four digit images spell out code_number from the database, and the code
 * is saved in preferences. A restarted activity goes straight to that screen, this time without
 * its animation, and backing out with confirmation drops the code both locally and in the
 * database. The Choreographer is paused before each code screen appears, so its animations can be
 * seen before they end; runFrames unpauses it. The second test covers machines that refuse to give
 * a code, a blank station setting and the free-with-code dialog.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.belrito.mainslib.ui.dropoff.DropOffCodeFragment;
import com.mainslib.app.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UseCreditTest {

    /**
     * The digit views in display order: index i shows the code's i-th character.
     */
    private static final int[] DIGIT_VIEWS = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4};
    /**
     * Indexed by digit value, so the character c maps to DIGITS[c - '0']; for example, '3' gives
     * DIGITS[3], which is digit_0003.
     */
    private static final int[] DIGITS = {R.drawable.digit_0010, R.drawable.digit_0001, R.drawable.digit_0002,
            R.drawable.digit_0003, R.drawable.digit_0004, R.drawable.digit_0005, R.drawable.digit_0006,
            R.drawable.digit_0007, R.drawable.digit_0008, R.drawable.digit_0009};

    private static String read(String uid, String field) {
        // String.valueOf turns a number, a string or null alike into text, so comparisons such as
        // "4" or "-1" work whatever type dbGet returns.
        return String.valueOf(AccountTestSupport.dbGet("users/" + uid + "/" + field));
    }

    /** Waits drawing frames 16 ms at a time: paused first, animations begun meanwhile still run. */
    private static void waitFrames(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Advancing the main looper by 16 ms per poll draws one frame at a time, so a
            // condition is checked frame by frame rather than after everything has settled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /** Lets frames run freely again and draws the next 5 s of them. */
    private static void runFrames() {
        // Unpausing before idling for 5 s lets the running animations end, so the digit drawables
        // have their final images.
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static int digit(MainActivity activity, int id) {
        // Compares by the resource id the drawable was created from, which is what DIGITS holds.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static AlertDialog useCredit(MainActivity activity) {
        // Polls until the button is enabled before clicking it.
        waitFor("the credit button", () -> DropOffChoiceTest.button(activity, R.id.drop_off_button_use_credit).isEnabled());
        DropOffChoiceTest.button(activity, R.id.drop_off_button_use_credit).performClick();
        // Returns the newest dialog; callers that expect a toast instead ignore it.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Presses OK, then waits a second without running the main looper: the app reads code_number
     * once, as soon as the station answers, so the database's push of the new code must be in first.
     */
    private static void accept(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work once; the sleep that follows leaves the looper untouched,
        // so the database push comes in before the station's answer is handled.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, since the wait itself is not meant to be cut short.
            Thread.currentThread().interrupt();
        }
    }

    private static Fragment codeScreen(MainActivity activity) {
        // Null while the code screen is not present; used both as a wait condition and, after
        // dropping the code, to check that it is gone.
        return activity.getSupportFragmentManager().findFragmentByTag(DropOffCodeFragment.TAG);
    }

    @Test
    public void creditOnAPaidMachineGivesAKeptCodeThatBackDrops() {
        // Starts with 5 credits, so one accepted use must leave "4" in the database.
        String uid = AccountTestSupport.newUser(5, true);
        MainActivity activity = DropOffChoiceTest.openDropOff();
        DropOffChoiceTest.choose(activity, "Gare de l'Est");
        AlertDialog confirm = useCredit(activity);
        assertEquals("Utiliser un crédit sur la machine Gare de l'Est ?", shadowOf(confirm).getMessage().toString());
        // Pausing before accepting keeps the code screen's animations from finishing before the
        // checks below can see them.
        ShadowChoreographer.setPaused(true);
        accept(confirm);
        waitFrames("the code screen", () -> codeScreen(activity) != null);
        assertNotNull(activity.findViewById(R.id.speedometer_needle).getAnimation());
        assertNotNull(activity.findViewById(R.id.digit_4).getAnimation());
        runFrames();

        String code = read(uid, "code_number");
        assertEquals(code, AppUtils.getPreferenceString(MLApplication.PREF_SAVED_CODE, ""));
        assertEquals("4", read(uid, "credits"));
        assertEquals("Gare de l'Est", ((TextView) activity.findViewById(R.id.drop_off_on_machine_name)).getText().toString());
        for (int i = 0; i < 4; i++) {
            // For example, with code "0427": at i = 0, '0' gives DIGITS[0], and at i = 3, '7'
            // gives DIGITS[7].
            assertEquals(DIGITS[code.charAt(i) - '0'], digit(activity, DIGIT_VIEWS[i]));
        }

        ShadowChoreographer.setPaused(true);
        // The saved code sends the new activity straight to the code screen; the needle check
        // below shows that it comes without the animation.
        MainActivity restarted = DropOffChoiceTest.openDropOff();
        waitFrames("the code screen", () -> codeScreen(restarted) != null);
        assertNull(restarted.findViewById(R.id.speedometer_needle).getAnimation());
        for (int i = 0; i < 4; i++) {
            assertEquals(DIGITS[code.charAt(i) - '0'], digit(restarted, DIGIT_VIEWS[i]));
        }
        runFrames();
        restarted.onBackPressed();
        // Going back asks for confirmation; accepting it must drop the code: the preference
        // becomes "-1", the machine name becomes "" and the database's code_number becomes "-1".
        accept(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(codeScreen(restarted));
        assertEquals("-1", AppUtils.getPreferenceString(MLApplication.PREF_SAVED_CODE, ""));
        // The "?" default shows that the key is kept with an empty value rather than removed.
        assertEquals("", AppUtils.getPreferenceString(MLApplication.PREF_SAVED_MACHINE_NAME, "?"));
        // The database copy is remote, so it needs a wait, unlike the preferences just checked.
        waitFor("the dropped code", () -> "-1".equals(read(uid, "code_number")));
    }

    @Test
    public void machinesThatGiveNoCodeAndTheFreeWithCodeDialog() {
        // A single credit is left unchanged at the end, as the final check of "1" shows.
        String uid = AccountTestSupport.newUser(1, true);
        MainActivity activity = DropOffChoiceTest.openDropOff();
        // Each pair holds a machine and the toast it must give instead of a dialog.
        String[][] refusals = {{"Place d'Italie", "Cette machine est fermée pour le moment."},
                {"République", "Il n'y a plus de casier libre sur cette machine."},
                {"Bastille", "Cette machine est en libre accès : pas besoin de code."}};
        for (String[] refusal : refusals) {
            DropOffChoiceTest.choose(activity, refusal[0]);
            useCredit(activity);
            assertEquals(refusal[1], ShadowToast.getTextOfLatestToast());
        }

        DropOffChoiceTest.choose(activity, "Abbesses");
        // The station setting arrives asynchronously after choosing the machine; the test saves it
        // and then blanks it, so accepting gives the default error toast.
        waitFor("the station setting", () -> !AppUtils.getPreferenceString(MLApplication.PREF_WS_LETMEKNOW, "").isEmpty());
        String station = AppUtils.getPreferenceString(MLApplication.PREF_WS_LETMEKNOW, "");
        AppUtils.setPreferenceString(MLApplication.PREF_WS_LETMEKNOW, "");
        accept(useCredit(activity));
        assertEquals(activity.getString(R.string.general_error_default), ShadowToast.getTextOfLatestToast());

        AppUtils.setPreferenceString(MLApplication.PREF_WS_LETMEKNOW, station);
        AlertDialog confirm = useCredit(activity);
        assertEquals(activity.getString(R.string.drop_off_alert_free_with_code),
                ((TextView) ((ViewGroup) shadowOf(confirm).getView()).getChildAt(0)).getText().toString());
        accept(confirm);
        waitFor("the code screen", () -> codeScreen(activity) != null);
        assertEquals("1", read(uid, "credits"));
    }
}
