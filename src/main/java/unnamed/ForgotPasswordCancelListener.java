/*
 * Negative-button handler of the forgot-password dialog built by ForgotPasswordClickListener. It
 * only sends a cancel event, reaching the activity through that listener's fragment, and the
 * dialog closes on its own.
 */
package unnamed;

import android.content.DialogInterface;

final class ForgotPasswordCancelListener implements DialogInterface.OnClickListener {
    final ForgotPasswordClickListener clickListener;

    ForgotPasswordCancelListener(ForgotPasswordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.sendEvent(clickListener.fragment.getActivity(), "my_account_login_interaction", "forgotten_password_cancel_button_pressed", "", -1L);
    }
}
