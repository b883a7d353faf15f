/*
 * Positive-button handler of the forgot-password dialog. It sends an event and asks the shared
 * Firebase reference to reset the password for the email in the dialog field.
 * ResetPasswordResultHandler gets the outcome and reaches the fragment back through this
 * listener's clickListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.belrito.mainslib.ui.MLApplication;
import com.firebase.client.Firebase;

final class ForgotPasswordOkListener implements DialogInterface.OnClickListener {
    final ForgotPasswordClickListener clickListener;
    final EditText emailInput;

    ForgotPasswordOkListener(ForgotPasswordClickListener clickListener, EditText emailInput) {
        this.clickListener = clickListener;
        this.emailInput = emailInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.sendEvent(clickListener.fragment.getActivity(), "my_account_login_interaction", "forgotten_password_ok_button_pressed", "", -1L);
        //Email as login
        Firebase ref = MLApplication.FIREBASE_REF;
        // The text is read when OK is pressed, so it holds whatever the user left in the dialog.
        ref.resetPassword(emailInput.getText().toString(), new ResetPasswordResultHandler(this));
    }
}
