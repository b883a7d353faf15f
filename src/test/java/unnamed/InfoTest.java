/*
 * Drives the Info page of the main activity under Robolectric: the About, Help and FAQ pages, the
 * terms, feedback and how-it-works buttons, and presses made before the info data have arrived.
 * startApp writes the first-run preference and then builds the activity. openInfoWithItsData opens
 * Info, waits for the data and clears activities started so far, so that a test's
 * getNextStartedActivity calls see only what its own presses start. press clicks the inner button
 * of a compound control, and texts gathers the text of every TextView in a view tree.
 */
package unnamed;

import static com.belrito.mainslib.AppTestSupport.idle;
import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.belrito.mainslib.ui.info.tutorial.TutorialActivity;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.mainslib.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    private static MainActivity startApp() {
        // The preference is written before setup, so it is already in place when the activity
        // starts.
        AppUtils.setPreferenceBoolean(MLApplication.PREF_FIRST, false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainActivity openInfoWithItsData() {
        MainActivity activity = startApp();
        activity.findViewById(R.id.btn_info).performClick();
        // Proceeds only once the fragment has a recipient and the FAQ list is non-empty; waitFor
        // repeats the check until both hold.
        waitFor("the info data", () -> activity.infoFragment.recipient != null && !InfoFragment.getFaqList().isEmpty());
        // Drops activities started during startup, so later reads return only intents started by a
        // press.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void press(MainActivity activity, int button) {
        // Each info button is a component whose click target is its inner btn_big_white view.
        activity.findViewById(button).findViewById(R.id.btn_big_white).performClick();
    }

    /**
     * Walks children in index order, adding a TextView's text and recursing only into ViewGroups;
     * any other view adds nothing. On a page of title and body pairs, titles land at even indices
     * with each body right after.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void aboutHelpAndFaqShowTheInfoDataAndBackReturnsToInfo() {
        MainActivity activity = openInfoWithItsData();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Each row holds the button id, the fragment tag, the total TextView count, one title and
        // the text expected right after it.
        Object[][] pages = {
                {R.id.btn_info_about, AboutFragment.TAG, 6, "Qui sommes-nous ?",
                        "Nous proposons des casiers de dépôt de linge en libre-service, ouverts jour et nuit, près de chez vous."},
                {R.id.btn_info_help, HelpFragment.TAG, 2, "Assistance", "01 23 45 67 89"},
                {R.id.btn_info_faq, FaqFragment.TAG, 8, "Combien coûte un dépôt ?",
                        "Un dépôt coûte un crédit sur les machines payantes. Les crédits s'achètent par lots depuis Mon compte."}};
        for (Object[] page : pages) {
            press(activity, (Integer) page[0]);
            // Runs pending work before the page is looked up by its tag.
            idle(0);
            List<String> shown = texts(fm.findFragmentByTag((String) page[1]).getView(), new ArrayList<String>());
            assertEquals(page[2], shown.size());
            int title = shown.indexOf(page[3]);
            // The title has to sit at an even index so that the text at title + 1 is its body; the
            // failure message lists every text found.
            assertTrue(page[3] + " in " + shown, title >= 0 && title % 2 == 0);
            assertEquals(page[4], shown.get(title + 1));
            View shownPage = fm.findFragmentByTag((String) page[1]).getView();
            View container = activity.findViewById(R.id.rl_root_info);
            // The page must match the info container in both width and height, and it must take
            // clicks itself.
            assertEquals(container.getWidth(), shownPage.getWidth());
            assertEquals(container.getHeight(), shownPage.getHeight());
            assertTrue(shownPage.isClickable());

            // Back removes the page: the fragment is gone, the back stack is empty and the pager
            // is still on the Info page.
            activity.onBackPressed();
            idle(0);
            assertNull(fm.findFragmentByTag((String) page[1]));
            assertEquals(0, fm.getBackStackEntryCount());
            assertEquals(MainActivity.NUM_PAGE_INFO, activity.mPager.getCurrentItem());
        }
    }

    @Test
    public void termsFeedbackAndHowItWorksOpenTheirScreens() {
        MainActivity activity = openInfoWithItsData();

        press(activity, R.id.btn_info_cgu);
        // The terms press starts a chooser, and the VIEW intent it offers is carried inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent terms = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://localhost:5101/cgu", terms.getDataString());
        assertEquals("Conditions générales d'utilisation", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());

        // The Info page of a destroyed activity takes no more data.
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        // This second activity loads its own terms link before being destroyed, so that the link
        // change below can be checked against a page that is no longer alive.
        gone.get().findViewById(R.id.btn_info).performClick();
        InfoFragment goneInfo = gone.get().infoFragment;
        waitFor("its terms", () -> goneInfo.cguLink != null);
        // The controller goes through pause and stop before destroy, in lifecycle order.
        gone.pause().stop().destroy();
        AccountTestSupport.dbSet("info/cguLink", "http://localhost:5101/autres-cgu");
        // Waiting on the live activity ensures the change has been delivered before checking that
        // the destroyed page kept the old link.
        waitFor("the new terms", () -> activity.infoFragment.cguLink.endsWith("autres-cgu"));
        assertEquals("http://localhost:5101/cgu", goneInfo.cguLink);
        // Puts the link back so that later steps and tests see it unchanged.
        AccountTestSupport.dbSet("info/cguLink", "http://localhost:5101/cgu");

        press(activity, R.id.btn_info_feedback);
        // Feedback also goes through a chooser; the mail intent inside carries a mailto address, a
        // subject and a prefilled body.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("contact@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("Mon avis sur l'application", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Bonjour,\n\nVoici mon avis sur l'application :\n\n", mail.getStringExtra(Intent.EXTRA_TEXT));

        press(activity, R.id.btn_info_how);
        Intent how = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), how.getComponent().getClassName());
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, how).setup().get();
        // A tutorial opened from Info hides its start button.
        assertEquals(View.GONE, tutorial.findViewById(R.id.tutorial_button_start).getVisibility());

        // With checkActivities on, Robolectric fails any start that no activity can handle, so the
        // feedback press below finds no mail app and must show the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(activity, R.id.btn_info_feedback);
        assertEquals(activity.getString(R.string.feedback_no_email_clients), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pressesBeforeTheDataCameOnlyReport() {
        MainActivity activity = startApp();
        // Hits recorded by the first tracker; the list is cleared so that only reports from this
        // test's presses are counted.
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(activity).trackers.get(0).hits;
        hits.clear();
        shadowOf(activity).clearNextStartedActivities();
        // Clearing these static fields makes the data absent even if an earlier test loaded it.
        InfoFragment.aboutDic = null;
        InfoFragment.assistanceTel = null;
        activity.findViewById(R.id.btn_info).performClick();
        int[] buttons = {R.id.btn_info_about, R.id.btn_info_help, R.id.btn_info_faq, R.id.btn_info_feedback, R.id.btn_info_cgu};
        for (int button : buttons) {
            press(activity, button);
        }
        List<String> reports = new ArrayList<>();
        // Keeps only hits whose type "&t" is "exception" and collects their description "&exd", in
        // press order.
        for (Map<String, String> hit : hits) {
            if ("exception".equals(hit.get("&t"))) {
                reports.add(hit.get("&exd"));
            }
        }
        assertEquals(Arrays.asList("Info - About error: data not ready", "Info - Help error: data not ready",
                "Info - FAQ error: data not ready", "Info - Feedback error: data not ready",
                "Info - CGU error: data not ready"), reports);
        // Once pending work has run, no page has been pushed and no activity has started, so each
        // press only reported.
        idle(0);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
