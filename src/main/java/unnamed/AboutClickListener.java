/*
 * Handles a press of the About button: it logs an analytics event, then opens the About screen
 * only once the shared About data has been loaded, and otherwise sends an error report.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mainslib.app.R;

final class AboutClickListener implements View.OnClickListener {
    final InfoFragment infoFragment;

    AboutClickListener(InfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.sendEvent(infoFragment.getActivity(), "info_interaction", "about_button_pressed", "", -1L);

        if (InfoFragment.aboutDic != null) {
            // Switch fragment
            AboutFragment aboutFragment = new AboutFragment();
            FragmentTransaction ft = infoFragment.getFragmentManager()
                    .beginTransaction();
            // Adding to the back stack lets Back return to the info screen, which replace removes
            // from the container.
            ft.addToBackStack(AboutFragment.TAG);
            ft.replace(R.id.rl_root_info, aboutFragment, AboutFragment.TAG);
            ft.commit();
        } else {
            String message = "Info - About error: data not ready";
            AppUtils.sendExceptionReport(infoFragment.getActivity(), message, false);
        }
    }
}
