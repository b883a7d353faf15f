/*
 * Login screen of the account area. It inflates the form, styles the create-account and login
 * buttons, and wires the login, forgot-password and create-account listeners, each holding this
 * fragment. The listeners reach into the package-private loginButton and rootView, which
 * onCreateView sets before any click can happen. When a userId preference already exists, the
 * fragment swaps itself for the profile screen at once.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrito.mainslib.ui.component.BigWhiteButton;
import com.belrito.mainslib.ui.component.LoadingButton;
import com.mainslib.app.R;

public class UnloggedAccountFragment extends Fragment {

    public static final String TAG = UnloggedAccountFragment.class.getSimpleName();

    private BigWhiteButton createAccountButton;


    LoadingButton loginButton;
    /**
     * Set in onCreateView; the listeners find the email and password fields through it.
     */
    ViewGroup rootView;

    public UnloggedAccountFragment() {
    }

    /**
     * No back-stack entry is added, so after a login Back does not return to this form.
     */
    final void showLoggedInAccount() {
        // Begin a transaction to swap in the fragment.
        MyAccountProfileFragment newFragment = new MyAccountProfileFragment();
        FragmentTransaction t = getFragmentManager().beginTransaction();
        t.replace(R.id.rl_my_account_parent, newFragment, MyAccountProfileFragment.TAG);
        t.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_main_myaccount_unlogged, container, false);

        createAccountButton = (BigWhiteButton) rootView.findViewById(R.id.btn_create_account);
        createAccountButton.setStyle(true, R.string.my_account_create_account_login_button, R.drawable.ideo_blue32_0024);

        loginButton = (LoadingButton) rootView.findViewById(R.id.btn_log_in);
        loginButton.setStyle(true,R.string.my_account_login_login_button ,true,
                R.drawable.ideo_blue32_0019);

        loginButton.setOnClickListener(new LoginClickListener(this));

        rootView.findViewById(R.id.btn_forgot_password).setOnClickListener(new ForgotPasswordClickListener(this));

        createAccountButton.setOnClickListener(new CreateAccountClickListener(this));

        //Check if the user is already loged in
        if (AppUtils.getPreferenceString("MainsLibPreferences.userId", null) != null) { //Logged in!
            showLoggedInAccount();
        }

        // The screen view and login state are reported each time the view is created, including
        // when the fragment is replaced at once.
        AppUtils.sendScreenView(getActivity(), "My Account - Login");

        AppUtils.reportLoginState(getActivity(), "My Account - Login");

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
    }



}
