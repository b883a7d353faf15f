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
        final Activity finalActivity = this.activity;
        final String finalMessage = this.message;
        final int finalOkRes = this.okRes;
        final DialogInterface.OnClickListener finalOkAction = this.okAction;
        final int finalCancelRes = this.cancelRes;
        final DialogInterface.OnClickListener finalCancelAction = this.cancelAction;

        // The dialog is made non-cancelable below, so back presses and outside taps do not dismiss
        // it and the user must press a button.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Set the dialog title
        builder.setTitle(finalActivity.getResources().getString(R.string.popup_title));
        // Set the dialog message
        builder.setMessage(finalMessage)
                .setCancelable(false);

        // A single neutral button is used only when cancelRes is -1 and no cancel action is given.
        // Otherwise both a positive and a negative button are added.
        if (finalCancelRes == -1 && finalCancelAction == null) {
            builder.setNeutralButton(finalOkRes, finalOkAction);
        } else {
            // Add Ok button.
            builder.setPositiveButton(finalOkRes, finalOkAction)
                    // Add Cancel button
                    .setNegativeButton(finalCancelRes, finalCancelAction);
        }

        // Create and show the dialog.
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
