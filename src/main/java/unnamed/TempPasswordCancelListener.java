/*
 * Negative-button handler of the temporary-password dialog. It only sends a cancel event; the
 * credentials already stored by LoginAuthResultHandler stay, and the fragment stays on the login
 * screen.
 */
package unnamed;

import android.content.DialogInterface;

final class TempPasswordCancelListener implements DialogInterface.OnClickListener {
    final LoginAuthResultHandler authResultHandler;

    TempPasswordCancelListener(LoginAuthResultHandler authResultHandler) {
        this.authResultHandler = authResultHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.sendEvent(authResultHandler.clickListener.fragment.getActivity(), "my_account_login_interaction", "temp_password_cancel_button_pressed", "", -1L);
    }
}
