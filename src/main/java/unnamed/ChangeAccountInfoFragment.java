/*
 * Shows the user's name, stored email and a password label, and lets each be changed through an
 * alert dialog. A tap on a field logs an analytics event and calls showChangeDialog, whose input
 * type picks both the dialog layout and which of changeName, changeEmail or changePassword runs.
 * changeName writes to the users node under the stored user id, while changeEmail and
 * changePassword call the Firebase account methods with the email and password kept in
 * preferences. On success the field and the matching preference are updated; on failure the error
 * is reported, toasted and passed to the callback's onError.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belrito.mainslib.ui.MLApplication;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.mainslib.app.R;

import java.util.HashMap;
import java.util.Map;

public class ChangeAccountInfoFragment extends Fragment {

    /**
     * Passed as the source argument of every callback.onError call below.
     */
    public static final String TAG = ChangeAccountInfoFragment.class.getSimpleName();
    private ViewGroup rootView;
	/**
	 * Package-private and rewritten by the success handlers of changeName and changeEmail, so the
	 * screen shows the new value without reloading.
	 */
	EditText nameEditText;
    EditText emailEditText;
	private EditText passwordEditText;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
	// Inflate the layout for fragment_my_account_change
		rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_account_change, container, false);
		
		// Setup fields
		nameEditText = (EditText) rootView.findViewById(R.id.my_account_change_account_et_name);
        emailEditText = (EditText) rootView.findViewById(R.id.my_account_change_et_email);
		passwordEditText = (EditText) rootView.findViewById(R.id.my_account_change_et_password);

        if (getArguments() != null) {
            // With no arguments bundle the field keeps its layout text; with a bundle but no
            // "name" key it shows the dash string.
            nameEditText.setText(getArguments().getString("name") != null ? getArguments().getString("name") : this.getResources().getString(R.string.mock_dash));
        }

        // The same preference key is read by changeEmail and changePassword as the account login,
        // so this field shows the address those calls use.
        emailEditText.setText(AppUtils.getPreferenceString("MainsLibPreferences.email", getResources().getString(R.string.mock_dash)));
        // The real password is never shown; the field only carries a label that opens the change
        // dialog.
        passwordEditText.setText(R.string.my_account_profile_modify_info_modify);


        nameEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Analytics
                AppUtils.sendEvent(getActivity(), "my_account_change_information_interaction", "change_name_button_pressed",nameEditText.getText().toString(),-1);

                // The current name travels as the hint argument, which showChangeDialog puts in as
                // editable text, not as a hint.
                showChangeDialog(R.string.my_account_profile_modify_info_firstname, InputType.TYPE_TEXT_VARIATION_PERSON_NAME, nameEditText.getText().toString());
            }
        });
		
		emailEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Analytics
				AppUtils.sendEvent(getActivity(), "my_account_change_information_interaction", "change_email_button_pressed", emailEditText.getText().toString(), -1);

				showChangeDialog(R.string.my_account_profile_modify_info_email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, emailEditText.getText().toString());
			}
		});

		passwordEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Analytics
				AppUtils.sendEvent(getActivity(), "my_account_change_information_interaction", "change_password_button_pressed", "", -1);

				// For the password dialog the hint is a placeholder that asks for the old
				// password, shown on the first of the two boxes.
				showChangeDialog(R.string.my_account_profile_modify_info_password, InputType.TYPE_TEXT_VARIATION_PASSWORD, getResources().getString(R.string.my_account_change_information_old_password_placeholder));
			}
		});

        // Analytics
        AppUtils.sendScreenView(getActivity(), "My Account - Profile - Change Information");
        AppUtils.reportLoginState(getActivity(), "My Account - Profile - Change Information");

		return rootView;
	}

	// Shows the edit dialog for the name, the email or the password, depending on the input type.
	private void showChangeDialog(int titleId, final int inputType, String hint) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(titleId);

		// Set up the input
		final EditText input = new EditText(getActivity());
		// The variation flags need a class to take effect; for example TYPE_CLASS_TEXT |
		// TYPE_TEXT_VARIATION_PASSWORD gives a masked text box.
		input.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
		// Always built, but added to the dialog only in the password case, where it holds the new
		// password.
		final EditText inputPassword = new EditText(getActivity());

		// The password dialog stacks two boxes: input for the old password, then inputPassword for
		// the new one.
		if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
			input.setHint(hint);
			inputPassword.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
			inputPassword.setHint(getResources().getString(R.string.my_account_change_information_password_placeholder));
			LinearLayout lay = new LinearLayout(getActivity());
			lay.setOrientation(LinearLayout.VERTICAL);
			lay.addView(input);
			lay.addView(inputPassword);
			builder.setView(lay);
		} else {
			// For name and email the current value is filled in as text, so the user edits it
			// rather than retyping it.
			input.setText(hint);
			builder.setView(input);
		}

		// Set up the buttons
		builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// Left empty, so the button keeps the dialog's default behaviour of closing.
		builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		final AlertDialog dialog = builder.create();
		// The dialog's buttons exist only once it is shown, so show() must run before getButton,
		// or getButton returns null.
		dialog.show();
		// The dialog is only dismissed once the change succeeded
		Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		// Replacing the button's listener removes the automatic dismiss, so a failed request or an
		// empty name leaves the dialog open for another try.
		positiveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// inputType holds only the variation, without TYPE_CLASS_TEXT, so it matches these
				// constants exactly.
				switch (inputType) {

					// Change email
					case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
						final RequestCallback emailCallback = new RequestCallback() {
							@Override
							public void onSuccess(Object object) {
								dialog.dismiss();

								Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.my_account_change_informaton_success), Toast.LENGTH_SHORT).show();
							}
						};

						// The text is sent as typed; its format is checked by the server, and
						// changeEmail maps the error codes to messages.
						changeEmail(input.getText().toString(), emailCallback);
						break;

					// Change name
					case InputType.TYPE_TEXT_VARIATION_PERSON_NAME:
						final RequestCallback callback = new RequestCallback() {
							@Override
							public void onSuccess(Object object) {
								dialog.dismiss();

								Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.my_account_change_informaton_success), Toast.LENGTH_SHORT).show();
							}
						};

						changeName(input.getText().toString(), callback);
						break;

					// Change password
					case InputType.TYPE_TEXT_VARIATION_PASSWORD:
						final RequestCallback passwordCallback = new RequestCallback() {
							@Override
							public void onSuccess(Object object) {
								dialog.dismiss();

								Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.my_account_change_informaton_success), Toast.LENGTH_SHORT).show();
							}
						};

						// The order matches changePassword(oldPassword, password): the first box
						// is the old password, the second the new one.
						changePassword(input.getText().toString(), inputPassword.getText().toString(), passwordCallback);
						break;

					// The three listeners in onCreateView pass only the three variations handled
					// above.
					default:
						break;
				}
			}
		});
	}

	/**
	 * isEmpty only catches an empty string, so a name of spaces is still sent. On empty input the
	 * callback is never called and the dialog stays open.
	 */
	private void changeName(final String newName, final RequestCallback callback) {
		if(!newName.isEmpty()) {
			Map<String, Object> nameMap = new HashMap<>();
			nameMap.put("name", newName);


			// updateChildren sets only the "name" key under users/<stored user id>, leaving that
			// node's other children as they are.
			MLApplication.FIREBASE_REF.child("users")
					.child(AppUtils.getPreferenceString("MainsLibPreferences.userId", ""))
					.updateChildren(nameMap, new Firebase.CompletionListener() {
						@Override
						public void onComplete(FirebaseError firebaseError, Firebase firebase) {
							if (firebaseError != null) {

								// Report error
								AppUtils.sendFirebaseErrorReport(MLApplication.getInstance(), firebaseError, false);

								Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.my_account_change_informaton_error_alertview), Toast.LENGTH_LONG).show();
								// Every failure is passed on with the fixed code 500, whatever the
								// Firebase error was.
								callback.onError(TAG, firebaseError.getMessage(), 500);
							} else {
								callback.onSuccess(true);

								// Updated after the callback has closed the dialog, so the field
								// shows the saved name.
								nameEditText.setText(newName);
							}
						}
					});
		}
		else {
			Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.my_account_profile_modify_empty_view_alert_view), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The stored email identifies the account. A successful change also stores the new password,
	 * which changeEmail later uses to sign in.
	 */
	private void changePassword(final String oldPassword, final String password, final RequestCallback passwordCallback) {
		MLApplication.FIREBASE_REF.changePassword(AppUtils.getPreferenceString("MainsLibPreferences.email", ""), oldPassword, password, new Firebase.ResultHandler() {
			@Override
			public void onSuccess() {

				// Notification
				passwordCallback.onSuccess(true);

				// Without this, the stored password would still be the old one, and changeEmail,
				// which authenticates with it, would fail.
				AppUtils.setPreferenceString("MainsLibPreferences.password", password);
			}


			@Override
			public void onError(FirebaseError firebaseError) {

				// Report error
				AppUtils.sendFirebaseErrorReport(MLApplication.getInstance(), firebaseError, false);

				switch (firebaseError.getCode()) {
					// Only a wrong old password gets its own message; every other code falls
					// through to the general error.
					case FirebaseError.INVALID_PASSWORD:
						// The specified password is incorrect
						Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.my_account_profile_modify_info_modify_password_error), Toast.LENGTH_LONG).show();
						passwordCallback.onError(TAG, firebaseError.getMessage(), 500);
						break;
					default:
						Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.general_error_default), Toast.LENGTH_LONG).show();
						passwordCallback.onError(TAG, firebaseError.getMessage(), 500);
						break;
				}
			}
		});
	}

	private void changeEmail(final String newEmail, final RequestCallback emailCallback) {
		// Authenticates with the stored email and password, so this succeeds only if both still
		// match the account.
		MLApplication.FIREBASE_REF.changeEmail(AppUtils.getPreferenceString("MainsLibPreferences.email", ""), AppUtils.getPreferenceString("MainsLibPreferences.password", ""), newEmail, new Firebase.ResultHandler() {
			@Override
			public void onSuccess() {
				// Notification
				emailCallback.onSuccess(true);

				emailEditText.setText(newEmail);

				// The new address becomes the login read by later changePassword and changeEmail
				// calls and by this screen's next load.
				AppUtils.setPreferenceString("MainsLibPreferences.email", newEmail);
			}


			@Override
			public void onError(FirebaseError firebaseError) {
				// Report error
				AppUtils.sendFirebaseErrorReport(MLApplication.getInstance(), firebaseError, false);

				// Each case shows its own message, but every case reports the error the same way
				// and passes code 500 to onError.
				switch (firebaseError.getCode()) {
					case FirebaseError.NETWORK_ERROR:
						// There was a problem contacting the server
						Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.my_account_create_account_network_error_alertview), Toast.LENGTH_LONG).show();
						emailCallback.onError(TAG, firebaseError.getMessage(), 500);
						break;
					case FirebaseError.EMAIL_TAKEN:
						// The specified email is already in use
						Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.my_account_create_account_email_exists_alertview), Toast.LENGTH_LONG).show();
						emailCallback.onError(TAG, firebaseError.getMessage(), 500);
						break;
					case FirebaseError.INVALID_EMAIL:
						// The specified email is not a valid email
						Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.my_account_create_account_incorrect_email_alertview), Toast.LENGTH_LONG).show();
						emailCallback.onError(TAG, firebaseError.getMessage(), 500);
						break;
					default:
						// A more general error occurred
						Toast.makeText(MLApplication.getInstance(), MLApplication.getInstance().getResources().getString(R.string.my_account_change_informaton_error_alertview), Toast.LENGTH_LONG).show();
						emailCallback.onError(TAG, firebaseError.getMessage(), 500);
						break;
				}
			}
		});
	}
}
