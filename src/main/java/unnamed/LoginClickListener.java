/*
 * Starts an email/password login when the login button is tapped. It hides the keyboard, puts the
 * button into its loading state, reads both form fields and passes them to the shared Firebase
 * reference. LoginAuthResultHandler receives the result and turns the loading state off in both
 * outcomes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belrito.mainslib.ui.MLApplication;
import com.firebase.client.Firebase;
import com.mainslib.app.R;

final class LoginClickListener implements View.OnClickListener {
    final UnloggedAccountFragment fragment;

    LoginClickListener(UnloggedAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so null is passed rather than calling
        // getWindowToken on null.
        imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus() == null ? null : fragment.getActivity().getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        fragment.loginButton.showLoading();
        EditText emailInput = (EditText) fragment.rootView.findViewById(R.id.et_email);
        EditText pwdInput = (EditText) fragment.rootView.findViewById(R.id.et_pwd);
        String emailString = emailInput.getText().toString();
        // Both values are copied here and handed to the result handler, which stores them and
        // later reuses the password for a change.
        String pwdString = pwdInput.getText().toString();

        AppUtils.sendEvent(fragment.getActivity(), "my_account_login_interaction", "login_button_pressed", emailString, -1L);

        Firebase ref = MLApplication.FIREBASE_REF;
        ref.authWithPassword(emailString, pwdString,
                new LoginAuthResultHandler(this, emailString, pwdString));
    }
}
