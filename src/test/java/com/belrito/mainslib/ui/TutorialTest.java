/*
 * Robolectric tests of the tutorial. On first launch MainActivity starts TutorialActivity for a
 * result, and the start button finishes it with RESULT_OK. Passing that result back to
 * MainActivity clears the first-launch flag, so a resume opens no tutorial. Once the flag is
 * false, the tutorial shows no start button.
 */
package com.belrito.mainslib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belrito.mainslib.ui.info.tutorial.TutorialActivity;
import com.mainslib.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void startButtonOnFirstLaunchEndsTheTutorialForGood() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The same intent is used both to build TutorialActivity and to route its result back,
        // matching the request MainActivity made.
        Intent tutorialIntent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        // Cleared so that the later getNextStartedActivity sees only activities started after the
        // result.
        shadowOf(main.get()).clearNextStartedActivities();

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Page index 2 is the third step. Its text appears in the activity's own text view, not
        // inside the pager page.
        pager.setCurrentItem(2);
        assertEquals(tutorial.getString(R.string.tutorial_step_3),
                ((TextView) tutorial.findViewById(R.id.tutorial_text_activiy)).getText().toString());
        tutorial.findViewById(R.id.tutorial_button_start).performClick();
        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());

        // Robolectric does not deliver the result by itself; receiveResult hands it to
        // MainActivity as the tutorial's answer.
        shadowOf(main.get()).receiveResult(tutorialIntent, Activity.RESULT_OK, null);
        assertFalse(AppUtils.getPreferenceBoolean(MLApplication.PREF_FIRST, true));
        // A pause and resume checks that the resumed activity does not start the tutorial again.
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void afterFirstLaunchTheTutorialHasNoStartButton() {
        // Set before the activity is built, so setup already sees a returning user.
        AppUtils.setPreferenceBoolean(MLApplication.PREF_FIRST, false);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertEquals(View.GONE, tutorial.findViewById(R.id.tutorial_button_start).getVisibility());
    }
}
