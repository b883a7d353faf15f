/*
 * Runs login and password reset from the My account page through the AccountTestSupport helpers,
 * with every test wrapped in the signedOut rule. logIn types an email and a password on the login
 * page and presses the button. Each test then waits for the profile fragment, a toast or a dialog
 * and checks the stored preferences and the Firebase auth. The reset tests fetch the temporary
 * password that was issued and compare signInAnswer results to tell which passwords are valid.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AccountTestSupport.CAMILLE;
import static unnamed.AccountTestSupport.CAMILLE_PASSWORD;
import static unnamed.AccountTestSupport.createSignIn;
import static unnamed.AccountTestSupport.dialog;
import static unnamed.AccountTestSupport.dialogField;
import static unnamed.AccountTestSupport.fragment;
import static unnamed.AccountTestSupport.loginPage;
import static unnamed.AccountTestSupport.newEmail;
import static unnamed.AccountTestSupport.press;
import static unnamed.AccountTestSupport.pressDialogOk;
import static unnamed.AccountTestSupport.signInAnswer;
import static unnamed.AccountTestSupport.startOnMyAccount;
import static unnamed.AccountTestSupport.temporaryPassword;
import static unnamed.AccountTestSupport.text;
import static unnamed.AccountTestSupport.type;
import static unnamed.AccountTestSupport.waitForFragment;

import android.view.View;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.mainslib.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in (with a temporary password) and forgotten password, from the My account page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set at the start of each test; logIn reads it.
     */
    private MainActivity activity;

    @Rule
    public final TestRule signedOut = AccountTestSupport.signedOut();

    private void logIn(String email, String password) {
        View page = loginPage(activity);
        type(page, R.id.et_email, email);
        type(page, R.id.et_pwd, password);
        press(page, R.id.btn_log_in);
    }

    @Test
    public void logInStoresTheCredentialsAndShowsTheProfile() {
        activity = startOnMyAccount();
        logIn(CAMILLE, CAMILLE_PASSWORD);

        // A successful login stores the user id, email and password in preferences.
        MyAccountProfileFragment profile = waitForFragment(activity, MyAccountProfileFragment.TAG);
        assertEquals("simplelogin:1", AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null));
        assertEquals(CAMILLE, AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null));
        assertEquals(CAMILLE_PASSWORD, AppUtils.getPreferenceString(MLApplication.PREF_PWD, null));
        // The profile is placed inside the login page's own parent layout rather than on another
        // screen.
        assertSame(loginPage(activity).findViewById(R.id.rl_my_account_parent), profile.getView().getParent());
        // The name fills in after the profile appears, so the test waits for it.
        waitFor("the profile's name", () -> text(profile.getView(), R.id.tv_user_name).equals("Camille Martin"));
        assertEquals("simplelogin:1", MLApplication.FIREBASE_REF.getAuth().getUid());
    }

    @Test
    public void wrongPasswordUnknownUserAndBadEmailGiveTheLoginError() {
        activity = startOnMyAccount();
        String error = activity.getString(R.string.my_account_login_error);
        // A wrong password, an unknown email and a malformed email must all give the same login
        // error.
        String[][] tries = {
                {CAMILLE, "not-her-password"},
                {newEmail("nobody"), "motdepasse"},
                {"not an e-mail", "motdepasse"},
        };
        for (String[] attempt : tries) {
            // Reset so that each wait matches this attempt's toast rather than the previous one.
            ShadowToast.reset();
            logIn(attempt[0], attempt[1]);
            waitFor("the login error toast for " + attempt[0], () -> error.equals(ShadowToast.getTextOfLatestToast()));
            // After a failure the button is enabled again, so the next attempt can be made.
            assertTrue(loginPage(activity).findViewById(R.id.btn_component).isEnabled());
        }
        // None of the attempts left a user id, a profile or an auth behind.
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null));
        assertNull(fragment(activity, MyAccountProfileFragment.TAG));
        assertNull(MLApplication.FIREBASE_REF.getAuth());
    }

    @Test
    public void forgottenPasswordSendsTheResetForTheTypedEmail() throws Exception {
        String email = newEmail("forgot");
        createSignIn(email, "ancien-mdp");
        activity = startOnMyAccount();

        type(loginPage(activity), R.id.et_email, email);
        press(loginPage(activity), R.id.btn_forgot_password);
        // The dialog opens prefilled with the email typed on the page.
        assertEquals(email, dialogField(0).getText().toString());
        pressDialogOk();
        String done = activity.getString(R.string.my_account_login_forgotten_password_done);
        waitFor("the reset done toast", () -> done.equals(ShadowToast.getTextOfLatestToast()));
        String temporary = temporaryPassword(email);
        // Equal answers for the old password and the temporary one mean the temporary password
        // signs in to the same account the old one does.
        assertEquals("the temporary password signs in", signInAnswer(email, "ancien-mdp"), signInAnswer(email, temporary));

        // An unknown e-mail typed in the dialog itself gives the error toast.
        ShadowToast.reset();
        // With an empty email field the dialog opens empty, and the email is typed into the dialog
        // instead.
        type(loginPage(activity), R.id.et_email, "");
        press(loginPage(activity), R.id.btn_forgot_password);
        assertEquals("", dialogField(0).getText().toString());
        dialogField(0).setText(newEmail("unknown"));
        pressDialogOk();
        String error = activity.getString(R.string.general_error_default);
        waitFor("the reset error toast", () -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void temporaryPasswordAsksForANewOneThenShowsTheProfile() throws Exception {
        String email = newEmail("temp");
        // createSignIn returns the uid that signInAnswer gives back on a successful sign-in.
        String uid = createSignIn(email, "oublie-123");
        activity = startOnMyAccount();
        type(loginPage(activity), R.id.et_email, email);
        press(loginPage(activity), R.id.btn_forgot_password);
        pressDialogOk();
        String temporary = temporaryPassword(email);

        // Reset so that the wait below only matches a dialog opened by this login.
        ShadowAlertDialog.reset();
        logIn(email, temporary);
        waitFor("the new password dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.my_account_login_temp_password),
                latestDialogMessage());
        // The user id is already stored, yet the profile waits until a new password has been set.
        assertNull("no profile before the new password", fragment(activity, MyAccountProfileFragment.TAG));
        assertEquals(uid, AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null));

        dialogField(0).setText("nouveau-456");
        pressDialogOk();
        waitForFragment(activity, MyAccountProfileFragment.TAG);
        // The new password replaces the temporary one in the stored preferences.
        assertEquals("nouveau-456", AppUtils.getPreferenceString(MLApplication.PREF_PWD, null));
        assertEquals(email, AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null));
        // Afterwards only the new password signs in; the temporary and the original passwords both
        // answer INVALID_PASSWORD.
        assertEquals(uid, signInAnswer(email, "nouveau-456"));
        assertEquals("INVALID_PASSWORD", signInAnswer(email, temporary));
        assertEquals("INVALID_PASSWORD", signInAnswer(email, "oublie-123"));
        // The new password dialog is closed once the profile shows.
        assertFalse(dialog().isShowing());
        assertEquals(uid, MLApplication.FIREBASE_REF.getAuth().getUid());
    }

    private static String latestDialogMessage() {
        // Reads the message of the most recent dialog as plain text.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
