/*
 * Drives the drop-off page of MainActivity under Robolectric: choosing a machine from the list
 * dialog, and how the credit line, hints and use-credit button follow the account. The
 * package-visible static helpers open the page, reach a LoadingButton's inner button, open the
 * machine dialog once six machines have loaded, read the dialog's row names and pick a machine by
 * name as a user would. After clicks that post work, the main looper is idled so that dialogs and
 * rows exist before they are read. Account state is set up and changed through AccountTestSupport,
 * and the location fix comes from MachineMapTest.feedFix.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.idle;
import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.belrito.mainslib.ui.component.LoadingButton;
import com.mainslib.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DropOffChoiceTest {

    static MainActivity openDropOff() {
        // Every call builds and sets up a fresh activity and then shows the drop-off page, so each
        // page has its own views and listeners.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_drop_off).performClick();
        return activity;
    }

    static Button button(MainActivity activity, int id) {
        // The given ids are LoadingButton containers; the clickable button inside each one has the
        // id btn_component.
        return activity.findViewById(id).findViewById(R.id.btn_component);
    }

    /** Opens the machine list, once machines3 has come, and returns it. */
    static Dialog openList(MainActivity activity) {
        // The list is opened only once the machine manager holds six machines, the count that the
        // name order below expects.
        waitFor("the machines of machines3", () -> MachineManager.getInstance().machineMLList.size() == 6);
        button(activity, R.id.drop_off_button_chose_machine).performClick();
        // Idling runs the posted click work, so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The names of the list's rows, in order. */
    static List<String> names(Dialog list) {
        ExpandableListView rows = list.findViewById(R.id.elv_machines);
        List<String> names = new ArrayList<>();
        // Only rows attached as children are read, and rows without a name view are skipped, so
        // the result holds machine names only.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_dialog_machine_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Opens a machine's row in the list and presses its drop-off button, as a user would. */
    static void choose(MainActivity activity, String name) {
        Dialog list = openList(activity);
        ((ExpandableListView) list.findViewById(R.id.elv_machines)).expandGroup(names(list).indexOf(name));
        shadowOf(Looper.getMainLooper()).idle();
        // With a single group expanded, the first drop-off button in the dialog belongs to the
        // chosen machine.
        list.findViewById(R.id.machine_details_btn_drop_off).performClick();
    }

    private static boolean visible(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listIsNearestFirstAndTheChoiceNamesTheButton() {
        AccountTestSupport.newUser(5, true);
        MainActivity activity = openDropOff();
        // A fix at 48.8532, 2.3692 orders the list by distance, nearest first, which gives the
        // expected name order.
        MachineMapTest.feedFix(activity, 48.8532, 2.3692);
        Dialog list = openList(activity);
        assertEquals(List.of("Bastille", "République", "Place d'Italie", "Gare de l'Est", "Montparnasse", "Abbesses"),
                names(list));

        ExpandableListView machines = list.findViewById(R.id.elv_machines);
        machines.expandGroup(0);
        // Expanding group 3 collapses group 0, so at most one machine's details are open at a
        // time.
        machines.expandGroup(3);
        assertFalse(machines.isGroupExpanded(0));
        assertTrue(machines.isGroupExpanded(3));
        shadowOf(Looper.getMainLooper()).idle();
        // The drop-off button in the open details closes the dialog and writes the machine's name,
        // lower-cased, on the choose button.
        list.findViewById(R.id.machine_details_btn_drop_off).performClick();
        assertFalse(list.isShowing());
        assertEquals("gare de l'est", button(activity, R.id.drop_off_button_chose_machine).getText().toString());
        LoadingButton chosen = activity.findViewById(R.id.drop_off_button_chose_machine);
        // Disabling and re-enabling must bring back the chosen name, not a default label.
        chosen.setEnabled(false);
        chosen.setEnabled(true);
        assertEquals("gare de l'est", button(activity, R.id.drop_off_button_chose_machine).getText().toString());
        new LoadingButton(activity, null).setEnabled(true); // not styled yet: no text to restore
        waitFor("the credit button", () -> button(activity, R.id.drop_off_button_use_credit).isEnabled());
        // newUser was given 5, so the credit line must show 5 once the credit button is enabled.
        assertEquals("5", text(activity, R.id.tv_dropoff_credits_number));
    }

    @Test
    public void creditLineAndHintsFollowTheAccount() {
        // Signed out, the page shows the must-be-connected hint with its arrow, the dash
        // placeholder for credits and a disabled credit button.
        MLApplication.FIREBASE_REF.unauth();
        MainActivity signedOut = openDropOff();
        assertEquals(signedOut.getString(R.string.drop_off_must_be_connected_label),
                text(signedOut, R.id.drop_off_tutorial_text_be_connected));
        assertTrue(visible(signedOut, R.id.dropo_off_tutorial_arrow));
        assertEquals(signedOut.getString(R.string.mock_dash), text(signedOut, R.id.tv_dropoff_credits_number));
        assertFalse(button(signedOut, R.id.drop_off_button_use_credit).isEnabled());

        String uid = AccountTestSupport.newUser(0, false);
        MainActivity activity = openDropOff();
        // A user created with 0 and false sees the activate label and not the connection hint.
        waitFor("the activate label", () -> visible(activity, R.id.drop_off_label_activate));
        assertFalse(visible(activity, R.id.drop_off_tutorial_text_be_connected));

        // Setting active in the database switches the hint to the put-credits text and hides the
        // activate label.
        AccountTestSupport.dbSet("users/" + uid + "/active", true);
        waitFor("the credits hint", () -> visible(activity, R.id.drop_off_tutorial_text_be_connected));
        assertEquals(activity.getString(R.string.drop_off_please_put_credits_label),
                text(activity, R.id.drop_off_tutorial_text_be_connected));
        assertFalse(visible(activity, R.id.drop_off_label_activate));
        choose(activity, "Gare de l'Est");
        // With Gare de l'Est chosen and zero credits, the arrow shows and the credit button stays
        // disabled.
        waitFor("the credits hint", () -> visible(activity, R.id.dropo_off_tutorial_arrow));
        assertFalse(button(activity, R.id.drop_off_button_use_credit).isEnabled());
        MLApplication.FIREBASE_REF.unauth(); // the app signs in again with the stored log-in
        waitFor("the new sign-in", () -> MLApplication.FIREBASE_REF.getAuth() != null);
        // The idle lets the new sign-in settle; the button must still be disabled because the
        // choice and the credits have not changed.
        idle(500);
        assertFalse(button(activity, R.id.drop_off_button_use_credit).isEnabled());
        // With Abbesses chosen, the credit button becomes enabled even though the credits are
        // still zero.
        choose(activity, "Abbesses");
        waitFor("the credit button", () -> button(activity, R.id.drop_off_button_use_credit).isEnabled());

        // Credit changes in the database reach the page: at 2 the hint is hidden and the button
        // stays enabled.
        AccountTestSupport.dbSet("users/" + uid + "/credits", 2);
        waitFor("the credits", () -> text(activity, R.id.tv_dropoff_credits_number).equals("2"));
        assertFalse(visible(activity, R.id.drop_off_tutorial_text_be_connected));
        assertTrue(button(activity, R.id.drop_off_button_use_credit).isEnabled());

        // The page of a destroyed activity follows the account no more.
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        TextView goneCredits = gone.get().findViewById(R.id.tv_dropoff_credits_number);
        waitFor("its credits", () -> goneCredits.getText().toString().equals("2"));
        gone.pause().stop().destroy();
        AccountTestSupport.dbSet("users/" + uid + "/credits", 3);
        waitFor("the credits", () -> text(activity, R.id.tv_dropoff_credits_number).equals("3"));
        assertEquals("2", goneCredits.getText().toString());
    }
}
