/*
 * Receives the outcome of the password change made by TempPasswordOkListener. On success it saves
 * the new password from the dialog field and shows the profile. On error it shows a short generic
 * toast and leaves the login screen in place.
 */
package unnamed;

import android.widget.Toast;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.mainslib.app.R;

final class PasswordChangeResultHandler implements Firebase.ResultHandler {
    final TempPasswordOkListener okListener;

    PasswordChangeResultHandler(TempPasswordOkListener okListener) {
        this.okListener = okListener;
    }

    @Override
    public final void onError(FirebaseError e) {
        // Error: Show a toast
        Toast.makeText(okListener.authResultHandler.clickListener.fragment.getActivity(),
                okListener.authResultHandler.clickListener.fragment.getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess() {
        // The dialog field is read again only after the server confirms, so the stored password
        // changes only on success.
        AppUtils.setPreferenceString("MainsLibPreferences.password", okListener.passwordInput.getText().toString());
        okListener.authResultHandler.clickListener.fragment.showLoggedInAccount();
    }
}
