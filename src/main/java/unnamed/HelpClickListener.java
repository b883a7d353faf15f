/*
 * Handles a press of the Help button: logs an analytics event, then opens the Help screen in the
 * info root container, added to the back stack, once the assistance phone number has been loaded.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mainslib.app.R;

final class HelpClickListener implements View.OnClickListener {
    final InfoFragment infoFragment;

    HelpClickListener(InfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.sendEvent(infoFragment.getActivity(), "info_interaction", "help_button_pressed", "", -1L);

        // assistanceTel is static and set by InfoDataListener only when the info data contains it;
        // null means it has not been loaded.
        if(InfoFragment.getAssistanceTel() != null) {
            // Switch fragment
            HelpFragment helpFragment = new HelpFragment();
            FragmentTransaction ft = infoFragment.getFragmentManager().beginTransaction();
            ft.addToBackStack(HelpFragment.TAG);
            ft.replace(R.id.rl_root_info, helpFragment, HelpFragment.TAG);
            ft.commit();
        }
        else {
            String message = "Info - Help error: data not ready";
            AppUtils.sendExceptionReport(infoFragment.getActivity(), message, false);
        }
    }
}
