/*
 * Builds one tutorial page. newInstance stores the zero-based page index in the arguments bundle,
 * and onCreateView reads it back to show a large centred number.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mainslib.app.R;

/**
 * One page of the tutorial; it shows the number of its step.
 */
public class TutorialFragment extends Fragment {
    private static final String ARG_PAGE = "page";

    static TutorialFragment newInstance(int page) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        // The index is kept in the arguments, not a field, because the system keeps arguments when
        // it recreates the fragment.
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView step = new TextView(inflater.getContext());
        step.setGravity(Gravity.CENTER);
        step.setTextSize(64);
        step.setTextColor(getResources().getColor(R.color.main_blue));
        // The number is shown one-based: page 0 displays 1 and page 3 displays 4.
        step.setText(String.valueOf(getArguments().getInt(ARG_PAGE) + 1));
        return step;
    }
}
