/*
 * Each test creates a new account on the local server, stores credentials the way the app does
 * after log-in, and opens MainActivity on the My account page. It then checks how the activity's
 * auth-state listener reacts when the session ends: it signs in again while the stored password
 * works, and otherwise clears the stored account and restarts the activity. Because the Firebase
 * client outlives each activity, the signedOut rule removes listeners and ends sessions around
 * every test.
 */
package com.belrito.mainslib.ui;

import static com.belrito.mainslib.AppTestSupport.idle;
import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.firebase.client.AuthData;
import com.mainslib.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AccountTestSupport;
import unnamed.AppUtils;
import unnamed.MyAccountProfileFragment;

/** MainActivity's auth-state listener keeps the stored account signed in. */
@RunWith(RobolectricTestRunner.class)
public class SessionUpkeepTest {
    /**
     * These are fields so that assertRestartedSignedOut can read the first activity and keep the
     * restarted one.
     */
    private MainActivity activity;
    private MainActivity restarted;

    /**
     * Calls AccountTestSupport.signOut before and after each test, so no listener left by an
     * earlier activity signs in with these credentials.
     */
    @Rule
    public final TestRule signedOut = AccountTestSupport.signedOut();

    /**
     * Writes the three preferences the app reads to sign in by itself. The password need not match
     * the account, and the failure test relies on that.
     */
    private static void storeCredentials(String uid, String email, String password) {
        AppUtils.setPreferenceString(MLApplication.PREF_USER_ID, uid);
        AppUtils.setPreferenceString(MLApplication.PREF_EMAIL, email);
        AppUtils.setPreferenceString(MLApplication.PREF_PWD, password);
    }

    /**
     * Returns null when the shared client has no session.
     */
    private static String signedInUid() {
        AuthData auth = MLApplication.FIREBASE_REF.getAuth();
        return auth == null ? null : auth.getUid();
    }

    @Test
    public void noSessionWithStoredCredentialsSignsInAgain() throws Exception {
        // newEmail makes the address unique, so creating the account never meets an existing user.
        String email = AccountTestSupport.newEmail("upkeep");
        String uid = AccountTestSupport.createUser("Inès Robert", email, "garde-1", 2);
        storeCredentials(uid, email, "garde-1");

        activity = AccountTestSupport.startOnMyAccount();
        AccountTestSupport.waitForFragment(activity, MyAccountProfileFragment.TAG);
        // The app signs in by itself with the stored credentials; the test makes no log-in call.
        waitFor("the sign-in with the stored credentials", () -> uid.equals(signedInUid()));

        // The client loses its session (an expired token, say): the listener signs in again.
        MLApplication.FIREBASE_REF.unauth();
        assertNull(signedInUid());
        // Lets the main looper deliver the auth-state change before waiting for the new sign-in.
        idle(10);
        waitFor("the sign-in again", () -> uid.equals(signedInUid()));
        // Signing in again leaves the stored account exactly as it was.
        assertEquals(uid, AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null));
        assertEquals(email, AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null));
        assertEquals("garde-1", AppUtils.getPreferenceString(MLApplication.PREF_PWD, null));
        // A password that still works must not cause a restart.
        assertFalse(activity.isFinishing());
    }

    /** The activity finished and started itself again, the stored account cleared. */
    private void assertRestartedSignedOut() {
        // Finishing is the first visible sign of the restart, so the cleared values are checked
        // only after it.
        waitFor("the activity to restart", activity::isFinishing);
        // The restart intent names MainActivity itself.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null));
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null));
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_PWD, null));
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_USER_FIRSTNAME, null));
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_USER_CREDITS, null));
        assertNull(signedInUid());

        // The new activity shows the log-in page.
        restarted = AccountTestSupport.startOnMyAccount(restart);
        idle(200);
        // With nothing stored to sign in with, no profile fragment is added and the log-in fields
        // show.
        assertNull(AccountTestSupport.fragment(restarted, MyAccountProfileFragment.TAG));
        assertTrue(AccountTestSupport.loginPage(restarted).findViewById(R.id.et_email).isShown());
        assertFalse(restarted.isFinishing());
    }

    @Test
    public void storedCredentialsThatFailAtStartAreClearedAndTheActivityRestarts() throws Exception {
        String email = AccountTestSupport.newEmail("upkeep-fail");
        String uid = AccountTestSupport.createUser("Hugo Bernard", email, "garde-2", 1);
        // The stored password differs from the account's, so the automatic sign-in at start is
        // refused.
        storeCredentials(uid, email, "plus-le-bon");
        // The name and credits are stored too, so that assertRestartedSignedOut can check that the
        // restart clears them as well.
        AppUtils.setPreferenceString(MLApplication.PREF_USER_FIRSTNAME, "Hugo Bernard");
        AppUtils.setPreferenceString(MLApplication.PREF_USER_CREDITS, "1");

        activity = AccountTestSupport.startOnMyAccount();
        assertRestartedSignedOut();
    }

    @Test
    public void aPasswordChangedElsewhereEndsTheStoredAccountWhenTheSessionIsLost() throws Exception {
        String email = AccountTestSupport.newEmail("upkeep-changed");
        String uid = AccountTestSupport.createUser("Léa Moreau", email, "garde-3", 4);
        storeCredentials(uid, email, "garde-3");
        activity = AccountTestSupport.startOnMyAccount();
        MyAccountProfileFragment profile = AccountTestSupport.waitForFragment(activity, MyAccountProfileFragment.TAG);
        waitFor("the sign-in with the stored credentials", () -> uid.equals(signedInUid()));
        // The credits field shows 4, the value createUser wrote, once the profile has loaded the
        // user.
        waitFor("the profile", () -> "4".equals(AccountTestSupport.text(profile.getView(), R.id.tv_credits_number)));
        // A second MainActivity is taken through pause, stop and destroy. Its listener must not
        // react to the session end below.
        ActivityController<MainActivity> destroyed = Robolectric.buildActivity(MainActivity.class).setup();
        destroyed.pause().stop().destroy();

        // After this change the stored password fails at the server, so the listener's sign-in
        // after unauth is refused.
        AccountTestSupport.changePasswordElsewhere(email, "garde-3", "change-ailleurs");
        // Ending the session sets off the auth-state listener.
        MLApplication.FIREBASE_REF.unauth();
        assertRestartedSignedOut();
        // A destroyed activity (a rotation, say) no longer answers the end of the session.
        assertNull(shadowOf(destroyed.get()).getNextStartedActivity());
    }
}
