/*
 * Receives the Firebase result of the reset requested by ForgotPasswordOkListener and only reports
 * it. Success shows a short toast with the reset-done message and failure shows the generic error.
 * The activity for both is reached through the chain of listeners back to the fragment.
 */
package unnamed;

import android.widget.Toast;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.mainslib.app.R;

final class ResetPasswordResultHandler implements Firebase.ResultHandler {
    final ForgotPasswordOkListener okListener;

    ResetPasswordResultHandler(ForgotPasswordOkListener okListener) {
        this.okListener = okListener;
    }

    @Override
    public final void onError(FirebaseError e) {
        // password reset failed
        Toast.makeText(okListener.clickListener.fragment.getActivity(), okListener.clickListener.fragment.getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess() {
        Toast.makeText(okListener.clickListener.fragment.getActivity(), okListener.clickListener.fragment.getActivity().getResources().getString(R.string.my_account_login_forgotten_password_done), Toast.LENGTH_SHORT).show();
    }
}
