/*
 * Drives the account flow end to end under Robolectric: it creates a user, logs in through the
 * log-in page and waits for the profile fragment. It then writes the user's name and credits under
 * users/uid in the database and waits for the view and the stored preferences to follow. While the
 * recharge page covers the profile, a name change does not reach the old view; after going back,
 * the shown view catches up. Logging out must clear the stored id, email, password and auth, show
 * the log-in page, and finish the activity so it can be restarted and logged into again.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.idle;
import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AccountTestSupport.createUser;
import static unnamed.AccountTestSupport.dbSet;
import static unnamed.AccountTestSupport.loginPage;
import static unnamed.AccountTestSupport.newEmail;
import static unnamed.AccountTestSupport.press;
import static unnamed.AccountTestSupport.startOnMyAccount;
import static unnamed.AccountTestSupport.text;
import static unnamed.AccountTestSupport.type;
import static unnamed.AccountTestSupport.waitForFragment;

import android.content.Intent;
import android.view.View;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.mainslib.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile follows users/uid; log out goes back to the log-in page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private MainActivity activity;
    private MainActivity restarted;

    @Rule
    public final TestRule signedOut = AccountTestSupport.signedOut();

    @Test
    public void theProfileFollowsTheUserAndLogOutShowsTheLogInPage() throws Exception {
        String email = newEmail("profil");
        // The returned uid is the database key for every later write; the 7 credits given here are
        // checked below as the text "7".
        String uid = createUser("Manon Girard", email, "profil-1", 7);
        activity = startOnMyAccount();
        type(loginPage(activity), R.id.et_email, email);
        type(loginPage(activity), R.id.et_pwd, "profil-1");
        press(loginPage(activity), R.id.btn_log_in);

        // The fragment is kept so that, after logging out, the test can check that it is no longer
        // added.
        MyAccountProfileFragment profile = waitForFragment(activity, MyAccountProfileFragment.TAG);
        View page = profile.getView();
        waitFor("the name and credits", () -> text(page, R.id.tv_user_name).equals("Manon Girard")
                && text(page, R.id.tv_credits_number).equals("7"));
        // Each write is followed by a wait because the view changes only when the database pushes
        // the new value.
        dbSet("users/" + uid + "/credits", 19);
        waitFor("the new credits", () -> text(page, R.id.tv_credits_number).equals("19"));
        dbSet("users/" + uid + "/name", "Manon Girard-Roy");
        waitFor("the new name", () -> text(page, R.id.tv_user_name).equals("Manon Girard-Roy"));
        // The profile also stores what it shows as preference strings, so the credits 19 are
        // stored as "19".
        assertEquals("19", AppUtils.getPreferenceString(MLApplication.PREF_USER_CREDITS, null));
        assertEquals("Manon Girard-Roy", AppUtils.getPreferenceString(MLApplication.PREF_USER_FIRSTNAME, null));

        // Under another page, the profile's view follows the user no more; shown again, it does.
        press(page, R.id.btn_my_account_recharge);
        waitForFragment(activity, RechargeFragment.TAG);
        dbSet("users/" + uid + "/name", "Manon Roy");
        // This is checked at once, with no wait: the covered view must still show the name written
        // before the recharge page opened.
        assertEquals("Manon Girard-Roy", text(page, R.id.tv_user_name));
        activity.onBackPressed();
        // The view is looked up again rather than reusing page, and the wait shows that the name
        // written while the profile was covered appears once it is shown.
        View shown = waitForFragment(activity, MyAccountProfileFragment.TAG).getView();
        waitFor("the name shown again", () -> text(shown, R.id.tv_user_name).equals("Manon Roy"));

        press(shown, R.id.btn_my_account_logout);
        UnloggedAccountFragment logIn = waitForFragment(activity, UnloggedAccountFragment.TAG);
        // Runs the pending main-thread work for 200 ms so that logging out has finished before the
        // stored values are checked.
        idle(200);
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null));
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null));
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_PWD, null));
        assertNull(MLApplication.FIREBASE_REF.getAuth());
        assertFalse(profile.isAdded());
        // The log-in page's view must sit in the same container that the log-in page itself uses.
        assertSame(loginPage(activity).findViewById(R.id.rl_my_account_parent), logIn.getView().getParent());
        assertTrue(logIn.getView().findViewById(R.id.et_email).isShown());

        // With the session ended and no credentials stored, MainActivity's auth-state listener
        // restarts the activity: its My account page shows the log-in page, which logs in again.
        waitFor("the activity to restart", activity::isFinishing);
        // The intent the finishing activity started must target MainActivity; the test then starts
        // that intent itself.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        restarted = AccountTestSupport.startOnMyAccount(restart);
        // After the restart, no profile fragment exists until the user logs in again.
        assertNull(AccountTestSupport.fragment(restarted, MyAccountProfileFragment.TAG));
        type(loginPage(restarted), R.id.et_email, email);
        type(loginPage(restarted), R.id.et_pwd, "profil-1");
        press(loginPage(restarted), R.id.btn_log_in);
        MyAccountProfileFragment again = waitForFragment(restarted, MyAccountProfileFragment.TAG);
        waitFor("the profile again", () -> text(again.getView(), R.id.tv_user_name).equals("Manon Roy"));
        // Logging in again stores the same uid that createUser returned.
        assertEquals(uid, AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null));
        // The restarted activity, now logged in, must not finish again.
        assertFalse(restarted.isFinishing());
    }
}
