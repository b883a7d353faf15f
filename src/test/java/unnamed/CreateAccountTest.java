/*
 * Drives the create-account page under Robolectric, reached from the My Account log-in page, and
 * checks what each submission leaves in the preferences, the Firebase auth, the database and the
 * toasts. Every test starts under the signedOut rule, opens the page with openCreatePage, fills
 * the form with fill, then presses create either directly or through createAndExpect. The activity
 * field is set only by openCreatePage and is read by createAndExpect and the wait predicates, so
 * openCreatePage must run first. Database, sign-in and server-output checks go through the
 * AccountTestSupport helpers dbGet, dbSet, signInAnswer and serverPrinted.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.idle;
import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AccountTestSupport.CAMILLE;
import static unnamed.AccountTestSupport.dbGet;
import static unnamed.AccountTestSupport.dbSet;
import static unnamed.AccountTestSupport.fragment;
import static unnamed.AccountTestSupport.loginPage;
import static unnamed.AccountTestSupport.newEmail;
import static unnamed.AccountTestSupport.press;
import static unnamed.AccountTestSupport.serverPrinted;
import static unnamed.AccountTestSupport.signInAnswer;
import static unnamed.AccountTestSupport.startOnMyAccount;
import static unnamed.AccountTestSupport.text;
import static unnamed.AccountTestSupport.type;
import static unnamed.AccountTestSupport.waitForFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.mainslib.app.R;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The create-account page, opened from the log-in page. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest {
    /**
     * Stays null until openCreatePage sets it, and createAndExpect needs it to turn toast string
     * ids into text.
     */
    private MainActivity activity;

    /**
     * Rule from AccountTestSupport; the tests that assert no stored user id and no auth rely on
     * each test starting with no account signed in.
     */
    @Rule
    public final TestRule signedOut = AccountTestSupport.signedOut();

    /**
     * Presses the create-account button of the log-in page, then blocks until the create fragment
     * is attached under its tag, so callers get a fragment whose view is ready to fill.
     */
    private MyAccountCreateFragment openCreatePage() {
        activity = startOnMyAccount();
        press(loginPage(activity), R.id.btn_create_account);
        return waitForFragment(activity, MyAccountCreateFragment.TAG);
    }

    /**
     * Every call overwrites all four text fields and the terms checkbox, so one form can be reused
     * for several attempts without values left over from the previous one.
     */
    private static void fill(View form, String name, String email, String password, String confirmation, boolean terms) {
        type(form, R.id.my_account_create_account_et_name, name);
        type(form, R.id.my_account_create_account_et_email, email);
        type(form, R.id.my_account_create_account_et_password, password);
        type(form, R.id.my_account_create_account_et_password_confirmation, confirmation);
        ((CheckBox) form.findViewById(R.id.my_account_create_account_checkbox_cgu)).setChecked(terms);
    }

    /** Presses create and waits for that toast. */
    private void createAndExpect(View form, int toast) {
        // Clearing the toast shadow first stops a toast with the same text from an earlier attempt
        // from satisfying the wait below.
        ShadowToast.reset();
        press(form, R.id.my_account_create_account_button_create);
        String expected = activity.getString(toast);
        // The wait polls until the latest toast text equals the resolved string; it does not check
        // how many toasts were shown.
        waitFor("the toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // After a refused attempt, the create button's inner btn_component must be enabled again
        // so that the form can be sent once more.
        assertTrue("the button is usable again", form.findViewById(R.id.btn_component).isEnabled());
    }

    @Test
    public void aNewAccountIsCreatedSignedInAndShownWithTheInitialCredits() throws Exception {
        MyAccountCreateFragment page = openCreatePage();
        // Creation must not start before the config's initial credits are stored, because the new
        // user's credits are compared with config/initialCredits further down.
        waitFor("the config's initial credits", () -> activity.getSharedPreferences("MainsLibPreferences", Context.MODE_PRIVATE)
                .contains(MLApplication.PREF_INITIAL_CREDITS));
        String email = newEmail("nouveau");
        fill(page.getView(), "Zoé Lambert", email, "mon-mdp-1", "mon-mdp-1", true);
        press(page.getView(), R.id.my_account_create_account_button_create);

        // The profile fragment appearing marks that creation and sign-in have finished; the checks
        // that follow compare the stored id, e-mail and password with the live auth and with a
        // fresh sign-in answer.
        MyAccountProfileFragment profile = waitForFragment(activity, MyAccountProfileFragment.TAG);
        String uid = AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null);
        // The uid is the failure message, so a failing run shows which id lacked the
        // "simplelogin:" prefix.
        assertTrue(uid, uid.startsWith("simplelogin:"));
        assertEquals(email, AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null));
        assertEquals("mon-mdp-1", AppUtils.getPreferenceString(MLApplication.PREF_PWD, null));
        assertEquals(uid, MLApplication.FIREBASE_REF.getAuth().getUid());
        assertEquals(uid, signInAnswer(email, "mon-mdp-1"));

        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) dbGet("users/" + uid);
        assertEquals("Zoé Lambert", user.get("name"));
        assertEquals(email, user.get("email"));
        assertEquals(dbGet("config/initialCredits"), user.get("credits"));
        assertEquals(false, user.get("active"));
        // Exactly four fields are allowed, namely name, email, credits and active, so any other
        // field written at creation fails here.
        assertEquals(4, user.size());

        // The predicate uses the user map read above, so the profile must show the stored credits
        // formatted with String.valueOf.
        waitFor("the profile's name and credits", () -> text(profile.getView(), R.id.tv_user_name).equals("Zoé Lambert")
                && text(profile.getView(), R.id.tv_credits_number).equals(String.valueOf(user.get("credits"))));
        // Polls the server output until it contains an e-mail verification line that names both
        // this address and this uid.
        waitFor("the e-mail verification call", () -> serverPrinted("[mail] e-mail verification", email, uid));
    }

    @Test
    public void uncheckedTermsEmptyFieldAndPasswordMismatchCreateNothing() throws Exception {
        MyAccountCreateFragment page = openCreatePage();
        View form = page.getView();
        String email = newEmail("refuse");

        // Valid input with the terms unchecked must be refused with the unchecked-terms toast.
        fill(form, "Zoé Lambert", email, "mon-mdp-1", "mon-mdp-1", false);
        createAndExpect(form, R.string.my_account_create_account_unchecked_alert_view);
        // Each of the four text fields is blanked in turn while the others stay valid, and each
        // single blank must give the empty-field toast.
        int[] fields = {R.id.my_account_create_account_et_name, R.id.my_account_create_account_et_email,
                R.id.my_account_create_account_et_password, R.id.my_account_create_account_et_password_confirmation};
        for (int field : fields) {
            // Refilling before every blank restores the field that was emptied in the previous
            // pass.
            fill(form, "Zoé Lambert", email, "mon-mdp-1", "mon-mdp-1", true);
            type(form, field, "");
            createAndExpect(form, R.string.my_account_create_account_empty_view_alert_view);
        }
        // A confirmation that differs from the password gives the mismatch toast.
        fill(form, "Zoé Lambert", email, "mon-mdp-1", "mon-mdp-2", true);
        createAndExpect(form, R.string.my_account_create_account_password_alertview);

        // The idle gives any request still in flight time to finish; after it, a sign-in with the
        // address must answer INVALID_USER, no user id may be stored and no profile page may be
        // shown.
        idle(300);
        assertEquals("INVALID_USER", signInAnswer(email, "mon-mdp-1"));
        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null));
        assertNull(fragment(activity, MyAccountProfileFragment.TAG));
    }

    @Test
    public void aTakenOrInvalidEmailGivesItsToast() {
        MyAccountCreateFragment page = openCreatePage();
        View form = page.getView();

        // The CAMILLE address must already have an account, since the expected toast is the one
        // for an existing e-mail.
        fill(form, "Camille Martin", CAMILLE, "autre-mdp", "autre-mdp", true);
        createAndExpect(form, R.string.my_account_create_account_email_exists_alertview);
        // An address without an @ gives the incorrect-email toast rather than a server refusal.
        fill(form, "Zoé Lambert", "zoe.example.com", "mon-mdp-1", "mon-mdp-1", true);
        createAndExpect(form, R.string.my_account_create_account_incorrect_email_alertview);

        assertNull(AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null));
        assertNull(fragment(activity, MyAccountProfileFragment.TAG));
        // The Firebase auth must also be null, so a refused creation leaves no session behind.
        assertNull(MLApplication.FIREBASE_REF.getAuth());
    }

    @Test
    public void leavingThePageBeforeTheAnswerKeepsTheAnswerAndDropsThePage() {
        MyAccountCreateFragment page = openCreatePage();
        // Waiting for cguLink makes sure the page's terms listener has fired once, so the check
        // below can tell whether it still listens.
        waitFor("the terms from info", () -> page.cguLink != null);
        fill(page.getView(), "Camille Martin", CAMILLE, "autre-mdp", "autre-mdp", true);
        ShadowToast.reset();
        press(page.getView(), R.id.my_account_create_account_button_create);
        // Back is pressed right after create, before any answer arrives; the taken-address toast
        // must still show while the create fragment is already gone.
        activity.onBackPressed();
        String taken = activity.getString(R.string.my_account_create_account_email_exists_alertview);
        waitFor("the toast " + taken, () -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(fragment(activity, MyAccountCreateFragment.TAG));

        // Its terms listener went with it.
        String link = page.cguLink;
        // The link is changed in the database and then written back; the old page's cguLink must
        // stay the same in between, so later pages still read the first link.
        dbSet("info/cguLink", "http://localhost:5101/autres-cgu");
        assertEquals(link, page.cguLink);
        dbSet("info/cguLink", link);

        // A second page is left the same way with a new address; creation still finishes and signs
        // in after the page is gone, storing the user id and the e-mail.
        MyAccountCreateFragment again = openCreatePage();
        String email = newEmail("parti");
        fill(again.getView(), "Zoé Lambert", email, "mon-mdp-1", "mon-mdp-1", true);
        press(again.getView(), R.id.my_account_create_account_button_create);
        activity.onBackPressed();
        waitFor("the sign-in", () -> AppUtils.getPreferenceString(MLApplication.PREF_USER_ID, null) != null);
        assertEquals(email, AppUtils.getPreferenceString(MLApplication.PREF_EMAIL, null));
    }

    @Test
    public void theTermsButtonOpensTheTermsLink() {
        MyAccountCreateFragment page = openCreatePage();
        // Waiting for cguTitle ensures the terms info has loaded before the button is pressed.
        waitFor("the terms from info", () -> page.cguTitle != null);

        press(page.getView(), R.id.my_account_create_account_button_cgu);
        // The shadow records the started intent instead of launching it; it must be a chooser
        // titled with info/cguTitle that wraps an ACTION_VIEW intent on info/cguLink.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(dbGet("info/cguTitle"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(dbGet("info/cguLink"), view.getDataString());
    }
}
