/*
 * Handles a press of the How it works button: logs an analytics event and starts the tutorial
 * activity, with no data check because it needs nothing loaded from the info data.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.belrito.mainslib.ui.info.tutorial.TutorialActivity;

final class HowItWorksClickListener implements View.OnClickListener {
    final InfoFragment infoFragment;

    HowItWorksClickListener(InfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.sendEvent(infoFragment.getActivity(), "info_interaction", "how_it_works_button_pressed", "", -1L);
        Intent intent = new Intent(infoFragment.getActivity(), TutorialActivity.class);
        infoFragment.getActivity().startActivity(intent);
    }
}
