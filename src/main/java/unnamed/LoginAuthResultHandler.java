/*
 * Receives the Firebase result of the login started by LoginClickListener. On success it stops the
 * button's loading state, stores the uid, email and password in preferences, and clears the
 * drop-off machine choice. It then shows either the profile screen or, for a temporary password, a
 * dialog asking for a new one. TempPasswordOkListener reads the kept email and password back to
 * call changePassword. On failure it reports the error and shows a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.belrito.mainslib.ui.MLApplication;
import com.firebase.client.AuthData;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.mainslib.app.R;

final class LoginAuthResultHandler implements Firebase.AuthResultHandler {
    final LoginClickListener clickListener;
    /**
     * Both strings are captured when the button is pressed, so later edits to the form do not
     * change what is saved or reused.
     */
    final String emailString;
    final String pwdString;

    LoginAuthResultHandler(LoginClickListener clickListener, String emailString, String pwdString) {
        this.clickListener = clickListener;
        this.emailString = emailString;
        this.pwdString = pwdString;
    }

    @Override
    public final void onAuthenticated(AuthData authData) {
        clickListener.fragment.loginButton.hideLoading();
        // UnloggedAccountFragment checks this userId preference when it next creates its view and
        // jumps straight to the profile.
        AppUtils.setPreferenceString("MainsLibPreferences.userId", authData.getUid());
        AppUtils.setPreferenceString("MainsLibPreferences.email", emailString);
        AppUtils.setPreferenceString("MainsLibPreferences.password", pwdString);
        DropOffFragment.getInstance().selectMachine(null);
        // The isTemporaryPassword flag in the provider data picks the branch. True keeps the user
        // on this screen until a new password is set. Otherwise the profile replaces this fragment
        // at once.
        if ((Boolean) authData.getProviderData().get("isTemporaryPassword") != false) {// is temp pwd?
            AppUtils.sendEvent(clickListener.fragment.getActivity(), "my_account_login_is_temp_password", "yes", emailString, -1L);
            AlertDialog.Builder builder = new AlertDialog.Builder(clickListener.fragment.getActivity());
            builder.setTitle(R.string.popup_title);
            builder.setMessage(R.string.my_account_login_temp_password);

            final EditText input = new EditText(clickListener.fragment.getActivity());
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            input.setHint(R.string.my_account_login_password_textfield);
            builder.setView(input);

            // In the temporary case the profile is shown only later, by
            // PasswordChangeResultHandler, once the change succeeds.
            builder.setPositiveButton(R.string.button_set_new_password_send, new TempPasswordOkListener(this, input));

            builder.setNegativeButton(R.string.button_cancel, new TempPasswordCancelListener(this));

            builder.show();
        } else {
            AppUtils.sendEvent(clickListener.fragment.getActivity(), "my_account_login_is_temp_password", "no", emailString, -1L);

            clickListener.fragment.showLoggedInAccount();
        }
    }

    @Override
    public final void onAuthenticationError(FirebaseError e) {
        AppUtils.sendFirebaseErrorReport(clickListener.fragment.getActivity(), e, false);
        clickListener.fragment.loginButton.hideLoading();
        // Unknown user, wrong password and bad email share one login-error message; every other
        // code gets the generic error text.
        switch(e.getCode()) {
            case FirebaseError.USER_DOES_NOT_EXIST:
            case FirebaseError.INVALID_PASSWORD:
            case FirebaseError.INVALID_EMAIL:
                Toast.makeText(MLApplication.getInstance().getApplicationContext(),
                        clickListener.fragment.getActivity().getResources().getString(R.string.my_account_login_error), Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(MLApplication.getInstance().getApplicationContext(),
                        clickListener.fragment.getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_LONG).show();
        }
    }
}
