/*
 * Shows a four-page swipeable tutorial in a ViewPager with a circle page indicator, and changes
 * the caption under the pager to match the selected page. Each page change and each tap on the
 * start button is logged through AppUtils.sendEvent. The page listener writes the currentPage
 * field, and the button's click handler reads it, so a tap reports the last page selected. The
 * start button finishes with RESULT_OK and is shown only while the boolean preference under
 * "MainsLibPreferences.first" reads true, which is its default when unset.
 */
package com.belrito.mainslib.ui.info.tutorial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mainslib.app.R;
import com.viewpagerindicator.CirclePageIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AppUtils;
import unnamed.TutorialFragment;
import unnamed.TutorialPagerAdapter;

public class TutorialActivity extends FragmentActivity
{


    public static final String TAG = TutorialActivity.class.getSimpleName();
    /**
     * Page indices matched against ViewPager positions in the page listener's switch.
     */
    public static final int NUM_PAGE_TUTO_0 = 0;
    public static final int NUM_PAGE_TUTO_1 = 1;
    public static final int NUM_PAGE_TUTO_2 = 2;
    public static final int NUM_PAGE_TUTO_3 = 3;

    public static final int NUM_PAGES = 4;
    /**
     * Written only by onPageSelected, so a tap on the start button before any swipe reports page
     * 0.
     */
    int currentPage = NUM_PAGE_TUTO_0;

    private ViewPager mPager;
    /**
     * When a page's fragment field is null, selecting that page leaves the caption as it was.
     */
    public TutorialFragment tutorialFragment0;
    public TutorialFragment tutorialFragment1;
    public TutorialFragment tutorialFragment2;
    public TutorialFragment tutorialFragment3;
    TextView tutorialText;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before any layout is inflated, lets Calligraphy apply
        // its fonts to the views created in onCreate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);

        tutorialText = (TextView) findViewById(R.id.tutorial_text_activiy);


        LinearLayout tutorialButton = (LinearLayout) findViewById(R.id.tutorial_button_start);

        // The start button is only offered on the first launch
        if (AppUtils.getPreferenceBoolean("MainsLibPreferences.first", true)) {
            tutorialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label takes the form "current_page = 2", and the value is -1.
                    AppUtils.sendEvent(getApplicationContext(), "tutorial_interaction", "view_pager_swipe", "current_page = " + String.valueOf(currentPage), -1);
                    // When this activity runs embedded in a parent, the result is set on the
                    // parent so the caller receiving it sees RESULT_OK. It is set before finish()
                    // so the result is delivered.
                    if (getParent() == null) {
                        setResult(Activity.RESULT_OK);
                    }
                    else
                    {
                        TutorialActivity.this.getParent().setResult(Activity.RESULT_OK);
                    }
                    finish();
                }
            });
        } else {
            // GONE also drops the button's space from the layout.
            tutorialButton.setVisibility(View.GONE);
        }

        mPager = (ViewPager) findViewById(R.id.pager);
        // Keeps two pages on each side alive. From page 1 or 2 all four pages stay instantiated,
        // while from page 0 page 3 may be destroyed.
        mPager.setOffscreenPageLimit(2);

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(this, getSupportFragmentManager());
        mPager.setAdapter(adapter);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // A radius of 3 dp is converted to pixels, for example 6 px at density 2.0.
        indicator.setRadius(3 * getResources().getDisplayMetrics().density);
        indicator.setPageColor(getResources().getColor(R.color.tuto_blue_alpha));
        indicator.setFillColor(getResources().getColor(R.color.main_blue));
        indicator.setStrokeColor(getResources().getColor(R.color.main_blue));
        indicator.setViewPager(mPager);
        indicator.setCurrentItem(NUM_PAGE_TUTO_0);

        // The listener goes on the indicator rather than the pager, because the indicator keeps
        // its own listener on the pager and forwards page events here.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {

                currentPage = position;

                AppUtils.sendEvent(getApplicationContext(), "tutorial_interaction", "view_pager_swipe", "current_page = " + String.valueOf(position), -1);

                // Any position outside 0 to 3 falls to default and leaves the caption unchanged.
                switch (position)
                {
                    case NUM_PAGE_TUTO_0:
                        if (tutorialFragment0 != null)
                        {
                            tutorialText.setText(getResources().getString(R.string.tutorial_step_1));
                        }
                        break;

                    case NUM_PAGE_TUTO_1:
                        if (tutorialFragment1 != null)
                        {
                            tutorialText.setText(getResources().getString(R.string.tutorial_step_2));
                        }
                        break;
                    case NUM_PAGE_TUTO_2:
                        if (tutorialFragment2 != null)
                        {
                            tutorialText.setText(getResources().getString(R.string.tutorial_step_3));
                        }
                        break;
                    case NUM_PAGE_TUTO_3:
                        if (tutorialFragment3 != null)
                        {
                            tutorialText.setText(getResources().getString(R.string.tutorial_step_4));
                        }
                        break;
                    default:
                        break;
                }
            }

            // Both remaining callbacks are required by the interface, and scroll progress and
            // state changes need no handling.
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {
            }

            @Override
            public void onPageScrollStateChanged(int arg0){
            }
        });
    }
}
