/*
 * Opens the forgot-password dialog from UnloggedAccountFragment. It reads the email field of the
 * login form, sends an event with that text as its label, and builds an alert that holds its own
 * email input. OK passes that input to ForgotPasswordOkListener, which asks Firebase for a reset.
 * Cancel goes to ForgotPasswordCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.mainslib.app.R;

final class ForgotPasswordClickListener implements View.OnClickListener {
    final UnloggedAccountFragment fragment;

    ForgotPasswordClickListener(UnloggedAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditText emailInput = (EditText) fragment.rootView.findViewById(R.id.et_email);
        AppUtils.sendEvent(fragment.getActivity(), "my_account_login_interaction", "forgotten_password_button_pressed", emailInput.getText().toString(), -1L);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.popup_title);
        builder.setMessage(R.string.my_account_login_forgotten_password_alertview);

        final EditText input = new EditText(fragment.getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setHint(R.string.my_account_login_email_textfield);
        // The dialog field is filled only when the form already has an email, so an empty form
        // leaves the hint showing.
        if (emailInput.getText().length() > 0) {
            input.setText(emailInput.getText());
        }
        builder.setView(input);

        // The dialog's own field is passed on, not the form field, so any correction typed in the
        // dialog is what gets sent.
        builder.setPositiveButton(R.string.button_ok, new ForgotPasswordOkListener(this, input));

        builder.setNegativeButton(R.string.button_cancel, new ForgotPasswordCancelListener(this));

        builder.show();
    }
}
