/*
 * Handles a tap on the create-account button of UnloggedAccountFragment. It sends an interaction
 * event, then replaces whatever sits in the account container with a new MyAccountCreateFragment.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mainslib.app.R;

final class CreateAccountClickListener implements View.OnClickListener {
    final UnloggedAccountFragment fragment;

    CreateAccountClickListener(UnloggedAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.sendEvent(fragment.getActivity(), "my_account_login_interaction", "create_account_button_pressed", "", -1L);

        // Begin a transaction to swap in the fragment.
        MyAccountCreateFragment newFragment = new MyAccountCreateFragment();
        FragmentTransaction t = fragment.getFragmentManager().beginTransaction();
        // Putting the transaction on the back stack lets the Back key undo the swap and bring the
        // login form back; the same tag names the stack entry and the fragment.
        t.addToBackStack(MyAccountCreateFragment.TAG);
        t.replace(R.id.rl_my_account_parent, newFragment, MyAccountCreateFragment.TAG);
        t.commit();
    }
}
