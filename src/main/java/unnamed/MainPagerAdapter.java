/*
 * FragmentPagerAdapter calls getItem only when it holds no fragment for a position. The activity's
 * page fields are therefore filled as each page is first created, not all at once.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belrito.mainslib.ui.MainActivity;

/**
 * The four pages of MainActivity, in the order of its NUM_PAGE_* constants; each page is kept in
 * the activity's field.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Each position maps to a page constant. The default case makes the InfoFragment for any
        // position not listed above.
        switch (position) {
            case MainActivity.NUM_PAGE_MACHINES:
                // The assignment expression both stores the new fragment in the activity and
                // returns it to the pager.
                return activity.machinesFragment = new MachineMapFragment();
            case MainActivity.NUM_PAGE_DROP_OFF:
                return activity.dropOffFragment = new DropOffFragment();
            case MainActivity.NUM_PAGE_MY_ACCOUNT:
                return activity.myAccountFragmentUnLogged = new UnloggedAccountFragment();
            default:
                return activity.infoFragment = new InfoFragment();
        }
    }

    @Override
    public int getCount() {
        return MainActivity.NUM_PAGES;
    }
}
