/*
 * Positive-button handler of the temporary-password dialog. It sends an event, then asks the
 * shared Firebase reference to change the password from the temporary one to the text typed in the
 * dialog. PasswordChangeResultHandler receives the outcome and reads passwordInput back from this
 * listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.belrito.mainslib.ui.MLApplication;
import com.firebase.client.Firebase;

final class TempPasswordOkListener implements DialogInterface.OnClickListener {
    final LoginAuthResultHandler authResultHandler;
    final EditText passwordInput;

    TempPasswordOkListener(LoginAuthResultHandler authResultHandler, EditText passwordInput) {
        this.authResultHandler = authResultHandler;
        this.passwordInput = passwordInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.sendEvent(authResultHandler.clickListener.fragment.getActivity(), "my_account_login_interaction",
                "temp_password_ok_button_pressed", "", -1L);

        Firebase ref = MLApplication.FIREBASE_REF;
        // The old password is the one the login used, kept by the auth handler, so the change uses
        // the exact credentials that just authenticated.
        ref.changePassword(authResultHandler.emailString, authResultHandler.pwdString,
                passwordInput.getText().toString(), new PasswordChangeResultHandler(this));
    }
}
