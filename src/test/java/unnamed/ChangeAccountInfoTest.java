/*
 * Runs the change-information page end to end. Each test creates its own user, signs in on the
 * real MainActivity, opens the page from the profile and edits one field through its dialog.
 * Results are checked three ways: by the toast and whether the dialog stays open, by the stored
 * database record or saved preferences, and by what sign-in answers for old and new credentials.
 * waitFor with a condition is used wherever an answer arrives later.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.idle;
import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.AccountTestSupport.CAMILLE;
import static unnamed.AccountTestSupport.createUser;
import static unnamed.AccountTestSupport.dbGet;
import static unnamed.AccountTestSupport.dialog;
import static unnamed.AccountTestSupport.dialogField;
import static unnamed.AccountTestSupport.loginPage;
import static unnamed.AccountTestSupport.newEmail;
import static unnamed.AccountTestSupport.press;
import static unnamed.AccountTestSupport.pressDialogOk;
import static unnamed.AccountTestSupport.signInAnswer;
import static unnamed.AccountTestSupport.startOnMyAccount;
import static unnamed.AccountTestSupport.text;
import static unnamed.AccountTestSupport.type;
import static unnamed.AccountTestSupport.waitForFragment;

import android.app.AlertDialog;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.mainslib.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The change-information page, opened from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccountInfoTest {
    /**
     * Set by openChangePage and used by okAndExpect to look up the expected toast text.
     */
    private MainActivity activity;
    /**
     * uid and email are fresh for each test, so database paths and sign-in checks concern only
     * this test's user.
     */
    private String uid;
    private String email;

    @Rule
    public final TestRule signedOut = AccountTestSupport.signedOut();

    /** A user of the test's own, logged in through the app, on the change-information page. */
    private ChangeAccountInfoFragment openChangePage() throws Exception {
        email = newEmail("change");
        // The user starts with password ancien-1 and 3 credits. The credits are checked later to
        // show that a name change leaves them alone.
        uid = createUser("Paul Fontaine", email, "ancien-1", 3);
        activity = startOnMyAccount();
        type(loginPage(activity), R.id.et_email, email);
        type(loginPage(activity), R.id.et_pwd, "ancien-1");
        press(loginPage(activity), R.id.btn_log_in);
        MyAccountProfileFragment profile = waitForFragment(activity, MyAccountProfileFragment.TAG);
        // Waiting for the stored name on the profile ensures it has loaded before modify is
        // pressed.
        waitFor("the profile's name", () -> text(profile.getView(), R.id.tv_user_name).equals("Paul Fontaine"));
        press(profile.getView(), R.id.btn_my_account_modify);
        return waitForFragment(activity, ChangeAccountInfoFragment.TAG);
    }

    /** Presses OK in the dialog and waits for that toast. */
    private AlertDialog okAndExpect(int toast) {
        AlertDialog dialog = dialog();
        // Resetting first ensures the awaited toast comes from this OK press, not an earlier one
        // with the same text.
        ShadowToast.reset();
        pressDialogOk();
        String expected = activity.getString(toast);
        waitFor("the toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is returned so callers can check whether it stayed open after the answer.
        return dialog;
    }

    @Test
    public void aNewNameIsWrittenToTheUserAndAnEmptyOneIsRefused() throws Exception {
        ChangeAccountInfoFragment page = openChangePage();
        assertEquals("Paul Fontaine", page.nameEditText.getText().toString());

        page.nameEditText.performClick();
        assertEquals("Paul Fontaine", dialogField(0).getText().toString());
        dialogField(0).setText("");
        AlertDialog refused = okAndExpect(R.string.my_account_profile_modify_empty_view_alert_view);
        assertTrue("the dialog stays for another try", refused.isShowing());
        // Idling briefly gives any wrongful write time to land before the name is read back.
        idle(300);
        assertEquals("Paul Fontaine", dbGet("users/" + uid + "/name"));

        dialogField(0).setText("Paul-Henri Fontaine");
        AlertDialog done = okAndExpect(R.string.my_account_change_informaton_success);
        assertFalse(done.isShowing());
        assertEquals("Paul-Henri Fontaine", dbGet("users/" + uid + "/name"));
        assertEquals("Paul-Henri Fontaine", page.nameEditText.getText().toString());
        // Credits stay 3, so the update writes the name without overwriting the rest of the user
        // record.
        assertEquals(3L, dbGet("users/" + uid + "/credits"));

        // Back on the profile, the name follows.
        activity.onBackPressed();
        MyAccountProfileFragment profile = waitForFragment(activity, MyAccountProfileFragment.TAG);
        waitFor("the new name on the profile", () -> text(profile.getView(), R.id.tv_user_name).equals("Paul-Henri Fontaine"));
    }

    @Test
    public void aNewEmailGoesThroughTheSignInAndIsStored() throws Exception {
        ChangeAccountInfoFragment page = openChangePage();
        assertEquals(email, page.emailEditText.getText().toString());

        page.emailEditText.performClick();
        assertEquals(email, dialogField(0).getText().toString());
        dialogField(0).setText(CAMILLE);
        // A taken address and then a malformed one are each refused with their own toast. The
        // dialog stays open and the saved e-mail does not change.
        assertTrue(okAndExpect(R.string.my_account_create_account_email_exists_alertview).isShowing());
        dialogField(0).setText("pas-une-adresse");
        assertTrue(okAndExpect(R.string.my_account_create_account_incorrect_email_alertview).isShowing());
        assertEquals(email, AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null));

        String newEmail = newEmail("changed");
        dialogField(0).setText(newEmail);
        assertFalse(okAndExpect(R.string.my_account_change_informaton_success).isShowing());
        assertEquals(newEmail, AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null));
        assertEquals(newEmail, page.emailEditText.getText().toString());
        // signInAnswer gives the uid on success and an error code otherwise. The old address now
        // answers INVALID_USER.
        assertEquals(uid, signInAnswer(newEmail, "ancien-1"));
        assertEquals("INVALID_USER", signInAnswer(email, "ancien-1"));

        // Left before the answer, the change is still stored.
        String later = newEmail("later");
        page.emailEditText.performClick();
        dialogField(0).setText(later);
        // OK is pressed without waiting for the toast, and the page is left at once. The new
        // address must still reach both the preference and sign-in.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        activity.onBackPressed();
        waitFor("the stored e-mail", () -> later.equals(AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null)));
        assertEquals(uid, signInAnswer(later, "ancien-1"));
    }

    @Test
    public void aNewPasswordNeedsTheOldOne() throws Exception {
        ChangeAccountInfoFragment page = openChangePage();

        page.getView().findViewById(R.id.my_account_change_et_password).performClick();
        dialogField(0).setText("pas-le-bon");
        dialogField(1).setText("nouveau-2");
        // A wrong current password is refused, and neither the saved password nor the sign-in
        // answer changes.
        assertTrue(okAndExpect(R.string.my_account_profile_modify_info_modify_password_error).isShowing());
        assertEquals("ancien-1", AppUtils.getPreferenceString(MLApplication.PREF_PWD, null));
        assertEquals(uid, signInAnswer(email, "ancien-1"));

        dialogField(0).setText("ancien-1");
        // Field 1 still holds nouveau-2 from the refused try, so correcting only the old password
        // is enough.
        assertFalse(okAndExpect(R.string.my_account_change_informaton_success).isShowing());
        assertEquals("nouveau-2", AppUtils.getPreferenceString(MLApplication.PREF_PWD, null));
        assertEquals(uid, signInAnswer(email, "nouveau-2"));
        assertEquals("INVALID_PASSWORD", signInAnswer(email, "ancien-1"));
    }
}
