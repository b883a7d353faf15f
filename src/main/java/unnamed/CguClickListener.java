/*
 * Handles a press of the CGU button: logs an analytics event, then opens the CGU link with its
 * title once InfoDataListener has stored it, or sends an error report while the link is still
 * null.
 */
package unnamed;

import android.view.View;

/**
 * Controls the press of CGU button
 */
final class CguClickListener implements View.OnClickListener {
    final InfoFragment infoFragment;

    CguClickListener(InfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.sendEvent(infoFragment.getActivity(), "info_interaction", "cgu_button_pressed", "", -1L);

        if (infoFragment.cguLink != null) {
            // Show CGU
            UiHelper.openLink(infoFragment.mContext, infoFragment.cguLink, infoFragment.cguTitle);
        } else {
            String message = "Info - CGU error: data not ready";
            AppUtils.sendExceptionReport(infoFragment.getActivity(), message, false);
        }
    }
}
