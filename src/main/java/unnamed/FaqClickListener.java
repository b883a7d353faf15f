/*
 * Handles a press of the FAQ button: logs an analytics event, then opens the FAQ screen in the
 * info root container and adds it to the back stack, but only once FAQ entries have been loaded.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mainslib.app.R;

final class FaqClickListener implements View.OnClickListener {
    final InfoFragment infoFragment;

    FaqClickListener(InfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.sendEvent(infoFragment.getActivity(), "info_interaction", "faq_button_pressed", "", -1L);

        // The map is created empty in onCreateView and filled by InfoDataListener, so a size of
        // zero means the entries have not arrived yet.
        if(InfoFragment.getFaqList().size() != 0) {
            // Switch fragment
            FaqFragment faqFragment = new FaqFragment();
            FragmentTransaction ft = infoFragment.getFragmentManager().beginTransaction();
            ft.addToBackStack(FaqFragment.TAG);
            ft.replace(R.id.rl_root_info, faqFragment, FaqFragment.TAG);
            ft.commit();
        }
        else {
            String message = "Info - FAQ error: data not ready";
            AppUtils.sendExceptionReport(infoFragment.getActivity(), message, false);
        }
    }
}
