/*
 * Shows the signed-in user's name and credit count, with recharge, edit-info and logout actions.
 * The labels are first filled from cached preferences, or placeholder strings when nothing is
 * cached. A listener on users/<stored userId> then rewrites both the cache and the labels whenever
 * a snapshot carries a name and credits. Recharge and edit-info open their screens on the back
 * stack in the shared container. Logout clears the stored credentials and replaces this screen
 * with UnloggedAccountFragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.component.BigWhiteButton;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.mainslib.app.R;

import java.util.Map;

public class MyAccountProfileFragment extends Fragment {
    public static final String TAG = MyAccountProfileFragment.class.getSimpleName();

    private BigWhiteButton rechargeButton;
    private BigWhiteButton modifyButton;
    private BigWhiteButton logoutButton;
    ViewGroup rootView;

    // Registered with the view, removed with it
    private Firebase userRef;
    private ValueEventListener userListener;

    public MyAccountProfileFragment() {
    }

    /**
     * Needs rootView to be inflated, so it is only called from onCreateView and from the listener
     * registered there.
     */
    final void setUserInfo(String userName, String userCredits) {
        ((TextView) rootView.findViewById(R.id.tv_user_name)).setText(userName);
        ((TextView) rootView.findViewById(R.id.tv_credits_number)).setText(userCredits);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_main_myaccount_logged, container, false);

        // View refs
        rechargeButton = (BigWhiteButton) rootView.findViewById(R.id.btn_my_account_recharge);
        modifyButton = (BigWhiteButton) rootView.findViewById(R.id.btn_my_account_modify);
        logoutButton = (BigWhiteButton) rootView.findViewById(R.id.btn_my_account_logout);

        rechargeButton.setStyle(true, R.string.my_account_profile_recharge_my_credits_button, R.drawable.ideo_blue32_0034);
        modifyButton.setStyle(true, R.string.my_account_profile_modify_info, R.drawable.ideo_blue32_0024);
        logoutButton.setStyle(true, R.string.my_account_profile_logout, R.drawable.ideo_blue32_0035);

        // Set listeners
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.sendEvent(getActivity(), "my_account_profile_interaction", "recharge_button_pressed", "", -1);

                RechargeFragment rechargeFragment = new RechargeFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Put on the back stack so that Back from the recharge screen returns to this
                // profile.
                transaction.addToBackStack(RechargeFragment.TAG);
                transaction.replace(R.id.rl_my_account_parent, rechargeFragment, RechargeFragment.TAG);
                transaction.commit();
            }
        });

        modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AppUtils.sendEvent(getActivity(), "my_account_profile_interaction", "modify_account_button_pressed", "", -1);

                // get the old name so we can pass it to the next view
                String currentName = ((TextView) rootView.findViewById(R.id.tv_user_name)).getText().toString();

                // Transition to the Change Account Info fragment
                ChangeAccountInfoFragment changeAccountInfoFragment = new ChangeAccountInfoFragment();

                Bundle bundle = new Bundle();
                // Passed under the key "name", which ChangeAccountInfoFragment is expected to read
                // from its arguments.
                bundle.putString("name", currentName);
                changeAccountInfoFragment.setArguments(bundle);

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.addToBackStack(ChangeAccountInfoFragment.TAG);
                transaction.replace(R.id.rl_my_account_parent, changeAccountInfoFragment, ChangeAccountInfoFragment.TAG);
                transaction.commit();
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.sendEvent(getActivity(), "my_account_profile_interaction", "logout_button_pressed", "", -1);

                // Remove the user's credentials from preferences
                AppUtils.removePreference("MainsLibPreferences.userId");
                AppUtils.removePreference("MainsLibPreferences.email");
                AppUtils.removePreference("MainsLibPreferences.password");

                // Clears the DropOffFragment machine selection on logout, as is done after sign-in
                // on the creation screen.
                DropOffFragment.getInstance().selectMachine(null);

                MLApplication.FIREBASE_REF.child("users")
                .child(AppUtils.getPreferenceString("MainsLibPreferences.userId", ""))
                .unauth();

                // Transition to the unlogged fragment
                Fragment unloggedFragment = new UnloggedAccountFragment();
                // No back stack entry is added, so Back cannot reopen the profile after logout.
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.replace(R.id.rl_my_account_parent, unloggedFragment, UnloggedAccountFragment.TAG);
                trans.commit();
            }
        });

        // Fill user info in view
        String userName = AppUtils.getPreferenceString(
                "MainsLibPreferences.userFirstame", getResources().getString(R.string.my_account_profile_name_label_placeholder));
        String userCredits = AppUtils.getPreferenceString(
                "MainsLibPreferences.userCredits", getResources().getString(R.string.my_account_profile_credits_label_placeholder));
        // The cached values appear at once, before any network answer; the listener below replaces
        // them when data arrives.
        setUserInfo(userName, userCredits);

        // The user id stored at login selects the record; the default "" is used when no id is
        // stored.
        userRef = MLApplication.FIREBASE_REF.child("users")
        .child(AppUtils.getPreferenceString("MainsLibPreferences.userId", ""));
        userListener = userRef.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Map<String, Object> map = (Map<String, Object>) snapshot.getValue();

                if (map != null) {
                    // Both fields must be present. A snapshot missing either one leaves the labels
                    // and the cache unchanged.
                    if (map.get("name") != null && map.get("credits") != null) {
                        String name = (String) map.get("name");
                        // Credits are converted with toString because the record stores a number;
                        // for example 10 is shown and cached as "10".
                        String credits = map.get("credits").toString();

                        // Caching both values lets the next visit show them before the listener
                        // fires.
                        AppUtils.setPreferenceString("MainsLibPreferences.userFirstame", name);
                        AppUtils.setPreferenceString("MainsLibPreferences.userCredits", credits);

                        setUserInfo(name, credits);
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Muestra mensaje con error
                Toast.makeText(getActivity(),
                        getActivity().getResources().getString(R.string.general_error_default),
                        Toast.LENGTH_SHORT).show();
            }
        });

        // Report state of login
        AppUtils.sendScreenView(getActivity(), "My Account - Profile - Root");
        AppUtils.reportLoginState(getActivity(), "My Account - Profile - Root");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the same reference that onCreateView used, so the listener stops writing
        // to labels whose view is gone.
        userRef.removeEventListener(userListener);
    }
}
