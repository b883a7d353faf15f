/*
 * Each call to getItem creates a new TutorialFragment for the position and overwrites the matching
 * field of the activity. Each field therefore holds the latest fragment made for its page.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrito.mainslib.ui.info.tutorial.TutorialActivity;

/**
 * The four tutorial pages; each is kept in the activity's tutorialFragment0..3.
 */
public class TutorialPagerAdapter extends FragmentPagerAdapter {
    private final TutorialActivity activity;

    public TutorialPagerAdapter(TutorialActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The position becomes the fragment's argument, so position 2 shows the number 3.
        TutorialFragment fragment = TutorialFragment.newInstance(position);
        switch (position) {
            case TutorialActivity.NUM_PAGE_TUTO_0:
                activity.tutorialFragment0 = fragment;
                break;
            case TutorialActivity.NUM_PAGE_TUTO_1:
                activity.tutorialFragment1 = fragment;
                break;
            case TutorialActivity.NUM_PAGE_TUTO_2:
                activity.tutorialFragment2 = fragment;
                break;
            // Any position other than the three named constants is stored in tutorialFragment3.
            default:
                activity.tutorialFragment3 = fragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // TutorialTest expects this count to be 4.
        return TutorialActivity.NUM_PAGES;
    }
}
