/*
 * Handles a press of the Feedback button: logs an analytics event, then builds a mailto intent
 * from the recipient, subject and body that InfoDataListener stored and lets the user pick an
 * email app, reporting an error if none can be started or the data is missing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.mainslib.app.R;

final class FeedbackClickListener implements View.OnClickListener {
    final InfoFragment infoFragment;

    FeedbackClickListener(InfoFragment infoFragment) {
        this.infoFragment = infoFragment;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.sendEvent(infoFragment.getActivity(), "info_interaction", "feedback_button_pressed", "", -1L);

        // The recipient alone decides readiness; InfoDataListener sets it together with subject
        // and body from the same feedback map.
        if (infoFragment.recipient != null) {
            // Send email
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", infoFragment.recipient, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, infoFragment.subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, infoFragment.body);
            try {

                // If no activity can be started, ActivityNotFoundException is caught below: the
                // user sees a toast and an error report is sent.
                infoFragment.startActivity(Intent.createChooser(emailIntent, infoFragment
                        .getResources().getString(R.string.info_feedback_button)));

            } catch (ActivityNotFoundException ex) {
                // Handle exception
                Toast.makeText(infoFragment.getActivity(), infoFragment.mContext
                        .getString(R.string.feedback_no_email_clients), Toast.LENGTH_SHORT).show();

                String message = infoFragment.mContext.getString(R.string.feedback_error);
                AppUtils.sendExceptionReport(infoFragment.getActivity(), message, false);
            }
        } else {
            String message = "Info - Feedback error: data not ready";
            AppUtils.sendExceptionReport(infoFragment.getActivity(), message, false);
        }
    }
}
