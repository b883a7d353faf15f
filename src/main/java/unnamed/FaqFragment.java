package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lists the questions of the info data, each with its answer.
 */
public class FaqFragment extends Fragment {
    public static final String TAG = FaqFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return UiHelper.textList(getActivity(), InfoFragment.getFaqList());
    }
}
