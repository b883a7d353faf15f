/*
 * Shows a single entry: the help button's label as the title, with InfoFragment's assistance
 * telephone number as its text.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mainslib.app.R;

import java.util.Collections;

/**
 * Shows the assistance telephone number of the info data.
 */
public class HelpFragment extends Fragment {
    public static final String TAG = HelpFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // singletonMap gives textList exactly one pair, so it draws one bold title over one line
        // of text.
        return UiHelper.textList(getActivity(),
                Collections.singletonMap(getString(R.string.info_help_button), InfoFragment.getAssistanceTel()));
    }
}
