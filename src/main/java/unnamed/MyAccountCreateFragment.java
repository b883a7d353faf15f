/*
 * Runs the account-creation screen. It reads name, email, password and confirmation, checks them
 * locally, then chains three asynchronous Firebase steps: create the auth user, write a record
 * under users/<uid>, and sign in with the same credentials. A successful sign-in stores the uid,
 * email and password in preferences, clears the drop-off machine selection and replaces this
 * screen with MyAccountProfileFragment. Right after the record write is started, without waiting
 * for it, a verification-email request goes to a web service. A listener on the info node supplies
 * the link and title that the CGU button opens, from onCreateView until onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.component.BigWhiteButton;
import com.belrito.mainslib.ui.component.LoadingButton;
import com.firebase.client.AuthData;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.mainslib.app.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyAccountCreateFragment extends Fragment {
    public static final String TAG = MyAccountCreateFragment.class.getSimpleName();

    private BigWhiteButton cguButton;
    CheckBox cguCheckBox;
    LoadingButton createButton;
    ViewGroup rootView;

    /**
     * Written only by the info listener, and each only when its key is present, so both stay null
     * until a snapshot carrying them arrives; a CGU tap before then hands null values to
     * UiHelper.openLink.
     */
    String cguLink;
    String cguTitle;

    /**
     * Assigned near the end of onCreateView. The CGU click handler reads it, and no click can
     * reach that handler before onCreateView returns.
     */
    Context mContext;

    // Registered with the view, removed with it
    private ValueEventListener infoListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_my_account_create, container, false);

        // View refs
        cguButton = (BigWhiteButton) rootView.findViewById(R.id.my_account_create_account_button_cgu);
        cguCheckBox = (CheckBox) rootView.findViewById(R.id.my_account_create_account_checkbox_cgu);
        createButton = (LoadingButton) rootView.findViewById(R.id.my_account_create_account_button_create);

        cguButton.setStyle(true, R.string.info_cgu_button, R.drawable.ideo_blue32_0017);
        createButton.setStyle(false, R.string.my_account_create_account_login_button, true, R.drawable.ideo_white32_0019);

        cguButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Opens whatever link and title the info listener last delivered, not values fixed
                // when the view was created.
                UiHelper.openLink(mContext, cguLink, cguTitle);

                AppUtils.sendEvent(getActivity(), "my_account_create_account_interaction", "cgu_button_pressed", "", -1);
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Every path that ends the attempt calls hideLoading: each local validation
                // failure, each Firebase error branch, and the successful sign-in. The
                // verification-email request never touches the button.
                createButton.showLoading();

                // Get the info
                EditText et = (EditText) rootView.findViewById(R.id.my_account_create_account_et_name);
                // The four values are captured as finals so the nested Firebase callbacks can
                // reuse them long after the click returns.
                final String name = et.getText().toString();
                et = (EditText) rootView.findViewById(R.id.my_account_create_account_et_email);
                final String email = et.getText().toString();
                et = (EditText) rootView.findViewById(R.id.my_account_create_account_et_password);
                final String password = et.getText().toString();
                et = (EditText) rootView.findViewById(R.id.my_account_create_account_et_password_confirmation);
                final String passwordConfirmation = et.getText().toString();

                // Sent before any validation, so rejected presses are counted as well, with the
                // typed email as the event label.
                AppUtils.sendEvent(getActivity(), "my_account_create_account_interaction", "create_account_button_pressed", email, -1);

                // The checks run in a fixed order: terms checkbox, then any empty field, then
                // password mismatch. Only the first failing check shows its toast. For example, an
                // unchecked box with empty fields shows only the terms message.
                if (!cguCheckBox.isChecked()) {
                    createButton.hideLoading();

                    Toast.makeText(
                            getActivity(),
                            getActivity().getResources().getString(
                                    R.string.my_account_create_account_unchecked_alert_view), Toast.LENGTH_SHORT).show();
                }
                else if ((name == null || name.isEmpty()) || (email == null || email.isEmpty()) || (password == null || password.isEmpty()) || (passwordConfirmation == null || passwordConfirmation.isEmpty())) {
                    createButton.hideLoading();

                    Toast.makeText(
                            getActivity(),
                            getActivity().getResources().getString(
                                    R.string.my_account_create_account_empty_view_alert_view), Toast.LENGTH_SHORT).show();
                }
                else if (!password.equals(passwordConfirmation)) {
                    createButton.hideLoading();

                    Toast.makeText(
                            getActivity(),
                            getActivity().getResources().getString(
                                    R.string.my_account_create_account_password_alertview), Toast.LENGTH_SHORT).show();
                }
                else {
                    // Only reached after all local checks pass. Firebase itself can still reject
                    // the email as taken or invalid, which lands in onError below.
                    MLApplication.FIREBASE_REF.createUser(email, password,
                            new Firebase.ValueResultHandler<Map<String, Object>>() {
                                @Override
                                public void onSuccess(Map<String, Object> result) {
                                    // The new account's id is read from the "uid" entry of the
                                    // result map; it becomes the key of the user record and the
                                    // "id" sent with the verification request.
                                    final String uid = result.get("uid").toString();

                                    // Save user data
                                    final Map<String, Object> userData = new HashMap<String, Object>();
                                    userData.put("name", name);
                                    userData.put("email", email);
                                    SharedPreferences sp = MLApplication.getInstance().getSharedPreferences("MainsLibPreferences", Context.MODE_PRIVATE);
                                    // Starting credits come from the stored preference
                                    // "MainsLibPreferences.initalCredits" and fall back to 10 when
                                    // it was never set.
                                    userData.put("credits", sp.getInt("MainsLibPreferences.initalCredits", 10));
                                    // Every new record starts with active set to false.
                                    userData.put("active", false);

                                    // setValue replaces whatever is stored under users/<uid>.
                                    // Sign-in happens only in this completion callback, so the
                                    // record exists before the session is opened.
                                    MLApplication.FIREBASE_REF.child("users").child(uid).setValue(userData, new Firebase.CompletionListener() {
                                        @Override
                                        public void onComplete(FirebaseError firebaseError, Firebase firebaseRef) {
                                            // If the record write fails, the user is not signed
                                            // in, even though the auth account was already created
                                            // by the previous step.
                                            if (firebaseError != null) {
                                                createButton.hideLoading();

                                                // The application context is used because the
                                                // callback can arrive after this fragment has left
                                                // its activity.
                                                Toast.makeText(
                                                        MLApplication.getInstance(),
                                                        MLApplication.getInstance()
                                                                .getResources()
                                                                .getString(
                                                                        R.string.my_account_create_account_create_error_alertview),
                                                        Toast.LENGTH_LONG).show();
                                            }
                                            else {
                                                // Signs in with the credentials just registered, so
                                                // the user is logged in without typing them again.
                                                MLApplication.FIREBASE_REF.authWithPassword(email, password,
                                                        new Firebase.AuthResultHandler() {

                                                            @Override
                                                            public void onAuthenticationError(FirebaseError firebaseError) {
                                                                AppUtils.sendFirebaseErrorReport(MLApplication.getInstance(), firebaseError, false);

                                                                createButton.hideLoading();

                                                                // Unknown user, wrong password and bad email share
                                                                // one login-error message; every other code gets the
                                                                // generic error text.
                                                                switch (firebaseError.getCode()) {
                                                                    case FirebaseError.USER_DOES_NOT_EXIST:
                                                                    case FirebaseError.INVALID_PASSWORD:
                                                                    case FirebaseError.INVALID_EMAIL:
                                                                        Toast.makeText(
                                                                                MLApplication
                                                                                        .getInstance()
                                                                                        .getApplicationContext(),
                                                                                MLApplication.getInstance()
                                                                                        .getResources()
                                                                                        .getString(
                                                                                                R.string.my_account_login_error),
                                                                                Toast.LENGTH_LONG)
                                                                                .show();
                                                                        break;

                                                                    default:
                                                                        Toast.makeText(
                                                                                MLApplication
                                                                                        .getInstance()
                                                                                        .getApplicationContext(),
                                                                                MLApplication.getInstance()
                                                                                        .getResources()
                                                                                        .getString(
                                                                                                R.string.general_error_default),
                                                                                Toast.LENGTH_LONG)
                                                                                .show();
                                                                        break;
                                                                }
                                                            }

                                                            @Override
                                                            public void onAuthenticated(AuthData authData) {
                                                                // These three preference entries record that a user
                                                                // is logged in; MyAccountProfileFragment later reads
                                                                // the stored userId to find the record.
                                                                createButton.hideLoading();
                                                                AppUtils.setPreferenceString("MainsLibPreferences.userId",	authData.getUid());
                                                                AppUtils.setPreferenceString("MainsLibPreferences.email", email);
                                                                AppUtils.setPreferenceString("MainsLibPreferences.password", password);

                                                                // Resets any machine chosen on the DropOffFragment
                                                                // instance, so a selection is not carried over into
                                                                // the new session.
                                                                DropOffFragment.getInstance().selectMachine(null);

                                                                // Transition to the profile fragment, unless the user has left this screen
                                                                if (!isAdded()) return;
                                                                // Replaced without adding to the back stack, so Back
                                                                // does not return to the filled-in creation form.
                                                                Fragment logged = new MyAccountProfileFragment();
                                                                FragmentTransaction trans = getFragmentManager()
                                                                        .beginTransaction();
                                                                trans.replace(R.id.rl_my_account_parent, logged, MyAccountProfileFragment.TAG);
                                                                trans.commit();
                                                            }
                                                        });
                                            }
                                        }
                                    });

                                    // Send verification email
                                    MachineManager machineManager = MachineManager.getInstance();
                                    // Success needs no handling. Failures are only reported; they
                                    // never change the UI or undo the account.
                                    RequestCallback<String> resultCallback = new RequestCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                        }

                                        @Override
                                        protected void onError(String error, Integer status_code) {
                                            // The base handling runs before the error is reported.
                                            super.onError(error, status_code);
                                            AppUtils.sendExceptionReport(MLApplication.getInstance(), error, false);
                                        }
                                    };
                                    // The base URL comes from the string resource named
                                    // app_WSRootHeroku, with the endpoint path appended, so the
                                    // resource value must end with a slash.
                                    String url = MLApplication.getInstance().getStringByName("app_WSRootHeroku") + "v1/sendEmailVerification";
                                    // Sized for the three parameters added below.
                                    Map<String, String> params = new HashMap<String, String>(3);
                                    // Only the language code of the device locale is sent, for
                                    // example "fr" for a French-France locale.
                                    params.put("lang", Locale.getDefault().getLanguage());
                                    params.put("email", email);
                                    params.put("id", uid);
                                    // StringCallbackAdapter connects the raw string response to
                                    // resultCallback through the MachineManager instance.
                                    NetworkManager.getInstance().requestString(url, params,
                                            new StringCallbackAdapter(machineManager, resultCallback));
                                }

                                @Override
                                public void onError(FirebaseError firebaseError) {
                                    // Failure of the createUser step itself. No record is written
                                    // and no sign-in is attempted, so this is the only outcome the
                                    // user sees.
                                    AppUtils.sendFirebaseErrorReport(MLApplication.getInstance(), firebaseError, false);
                                    createButton.hideLoading();

                                    // Network failure, taken email and invalid email each get
                                    // their own message; any other code falls back to the generic
                                    // creation error.
                                    switch (firebaseError.getCode()) {
                                        case FirebaseError.NETWORK_ERROR:
                                            Toast.makeText(
                                                    MLApplication.getInstance(),
                                                    MLApplication.getInstance().getResources().getString(
                                                            R.string.my_account_create_account_network_error_alertview),
                                                    Toast.LENGTH_LONG).show();
                                            break;

                                        case FirebaseError.EMAIL_TAKEN:
                                            Toast.makeText(
                                                    MLApplication.getInstance(),
                                                    MLApplication.getInstance().getResources().getString(
                                                            R.string.my_account_create_account_email_exists_alertview),
                                                    Toast.LENGTH_LONG).show();
                                            break;

                                        case FirebaseError.INVALID_EMAIL:
                                            Toast.makeText(
                                                    MLApplication.getInstance(),
                                                    MLApplication.getInstance().getResources().getString(
                                                            R.string.my_account_create_account_incorrect_email_alertview),
                                                    Toast.LENGTH_LONG).show();
                                            break;

                                        default:
                                            Toast.makeText(
                                                    MLApplication.getInstance(),
                                                    MLApplication.getInstance().getResources().getString(
                                                            R.string.my_account_create_account_create_error_alertview),
                                                    Toast.LENGTH_LONG).show();
                                            break;
                                    }
                                }
                            });
                }
            }

        });

        // Report state of login
        AppUtils.sendScreenView(getActivity(), "My Account - Create Account");
        // Sent once per view creation, not on every click.
        AppUtils.reportLoginState(getActivity(), "My Account - Create Account");

        mContext = getActivity();

        // addValueEventListener returns the listener it registered. Keeping it lets onDestroyView
        // remove exactly this one. The listener fires once with the current value and again on
        // each change to info.
        infoListener = MLApplication.FIREBASE_REF.child("info").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // The info node is expected to be a key/value object; any other shape would fail
                // this cast, and an empty node gives null, which is skipped.
                Map<String, Object> map = (Map<String, Object>) snapshot.getValue();

                if (map != null) {
                    if (map.get("cguLink") != null) {
                        cguLink = map.get("cguLink").toString();
                    }

                    if (map.get("cguTitle") != null) {
                        // The loading indicator is cleared only when a title arrives; a snapshot
                        // with a link alone leaves it on.
                        cguTitle = map.get("cguTitle").toString();
                        UiHelper.setLoading(false);
                    }
                }
            }

            // Uses getActivity() for the toast, so this relies on the fragment still being
            // attached when the read is cancelled.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Muestra mensaje con error
                Toast.makeText(getActivity(),
                        getActivity().getResources().getString(R.string.general_error_default),
                        Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the same info node the listener was attached to. The listener is created
        // in every onCreateView, so it is never null here.
        MLApplication.FIREBASE_REF.child("info").removeEventListener(infoListener);
    }
}
