/*
 * Robolectric tests of MainActivity's start. The first test clicks each bottom tab from last to
 * first, and checks the pager page and that only the selected tab is painted main_blue. The second
 * test checks that startup stores both machine lists, opens the tutorial on first launch, and
 * saves the configuration fetched from the local server.
 */
package com.belrito.mainslib.ui;

import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import com.belrito.mainslib.ui.info.tutorial.TutorialActivity;
import com.mainslib.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    /**
     * Assumes each tab's background is a plain ColorDrawable; any other drawable makes the cast
     * throw.
     */
    private static int background(Button button) {
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void startsOnMachinesAndEachTabShowsItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int blue = activity.getResources().getColor(R.color.main_blue);
        int[] tabs = {R.id.btn_machines, R.id.btn_drop_off, R.id.btn_my_account, R.id.btn_info};

        assertEquals(MainActivity.NUM_PAGE_MACHINES, activity.mPager.getCurrentItem());
        assertEquals(blue, background(activity.findViewById(R.id.btn_machines)));
        // Going from the last tab back to the first makes every click a real page change, ending
        // with the return to the machines page.
        for (int page = tabs.length - 1; page >= 0; page--) {
            activity.findViewById(tabs[page]).performClick();
            assertEquals(page, activity.mPager.getCurrentItem());
            for (int tab = 0; tab < tabs.length; tab++) {
                // Each tab is blue exactly when it is the selected one. For example, after
                // clicking btn_drop_off (page 1), only tabs[1] is blue.
                assertEquals(tab == page, background(activity.findViewById(tabs[tab])) == blue);
            }
        }
        // MainPagerAdapter.getItem sets these four fields, so this shows that the pager created
        // every page during the clicks.
        assertTrue(activity.machinesFragment != null && activity.dropOffFragment != null
                && activity.myAccountFragmentUnLogged != null && activity.infoFragment != null);
    }

    @Test
    public void storesMachinesAndServerConfigAndOpensTutorialOnFirstLaunch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Only the leading brace is checked: the preference must hold JSON object text rather than
        // the empty default.
        assertTrue(AppUtils.getPreferenceString(MLApplication.PREF_MACHINES_JSON, "").startsWith("{"));
        assertTrue(AppUtils.getPreferenceString(MLApplication.PREF_MACHINES2_JSON, "").startsWith("{"));
        // Each Robolectric test starts with empty preferences, so this is a first launch and the
        // tutorial is started.
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        // The configuration arrives asynchronously. Both the web-service address and the initial
        // credits must be stored before the values are compared.
        waitFor("the server's config", () ->
                !AppUtils.getPreferenceString(MLApplication.PREF_WS_LETMEKNOW, "").isEmpty()
                        && activity.getSharedPreferences("MainsLibPreferences", Context.MODE_PRIVATE).contains(MLApplication.PREF_INITIAL_CREDITS));
        assertEquals("http://localhost:5101/", AppUtils.getPreferenceString(MLApplication.PREF_WS_LETMEKNOW, ""));
        assertEquals(3, activity.getSharedPreferences("MainsLibPreferences", Context.MODE_PRIVATE).getInt(MLApplication.PREF_INITIAL_CREDITS, -1));
    }
}
