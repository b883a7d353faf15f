package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mainslib.app.R;

/**
 * Shows a titled alert with one or two buttons. It is built and shown when run, which
 * showChoiceDialog arranges on the UI thread.
 */
final class ShowDialogRunnable implements Runnable {

    final Activity activity;
    final String message;
    final int okRes;
    final DialogInterface.OnClickListener okAction;
    final int cancelRes;
    final DialogInterface.OnClickListener cancelAction;

    ShowDialogRunnable(Activity activity, String message, int okRes, DialogInterface.OnClickListener okAction,
                       int cancelRes, DialogInterface.OnClickListener cancelAction) {
        this.activity = activity;
        this.message = message;
        this.okRes = okRes;
        this.okAction = okAction;
        this.cancelRes = cancelRes;
        this.cancelAction = cancelAction;
    }

    @Override
    public final void run() {
        // Create an alert dialog builder with the proposed context.
        // The dialog is made non-cancelable below, so back presses and outside taps do not dismiss
        // it and the user must press a button.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Set the dialog title
        builder.setTitle(activity.getResources().getString(R.string.popup_title));
        // Set the dialog message
        builder.setMessage(message)
                .setCancelable(false);

        // A single neutral button is used only when cancelRes is -1 and no cancel action is given.
        // Otherwise both a positive and a negative button are added.
        if (cancelRes == -1 && cancelAction == null) {
            builder.setNeutralButton(okRes, okAction);
        } else {
            // Add Ok button.
            builder.setPositiveButton(okRes, okAction)
                    // Add Cancel button
                    .setNegativeButton(cancelRes, cancelAction);
        }

        // Create and show the dialog.
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
