/*
 * Drives the drop-off screen: the user picks a machine from a list dialog sorted by distance, and
 * the use-credit button obtains a code for that machine. For CHARGE_WITH_CODE machines it also
 * takes one credit before switching to the code screen. A live listener on the user's record keeps
 * the credit count and the button's enabled state current; updateForPricing replaces that listener
 * on each call and onDestroyView removes it. selectMachine stores a chosen machine on MainActivity
 * and refreshes the button state. A code saved in the preferences sends the screen straight to the
 * code fragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrito.mainslib.service.model.MachineML;
import com.belrito.mainslib.service.model.MachinePricing;
import com.belrito.mainslib.service.model.MachineStatus;
import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.belrito.mainslib.ui.component.LoadingButton;
import com.belrito.mainslib.ui.dropoff.DropOffCodeFragment;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.mainslib.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DropOffFragment extends Fragment {

	/**
	 * Tells the code screen how it was reached: true when a code was just obtained through the
	 * use-credit flow, false when a code saved in the preferences was restored on view creation.
	 */
	static boolean first = false;
	public static final String TAG = DropOffFragment.class.getSimpleName();

	/**
	 * Set to the fragment whose view was created last; getInstance returns it, or null before any
	 * view has been created.
	 */
	private static DropOffFragment instance;

	MachineListAdapter dropOffListAdapter;

	List<MachineML> machineMLList;

	Dialog machinesListDialog;

	// credits
	String prefCredits;

	// layout elements
	TextView creditsNumber;
	TextView activeAccountText;
	TextView tutoText;
	ImageView tutoArrowImage;
	/**
	 * Set to true once selectMachine receives a non-null machine and not reset in this class;
	 * updateForPricing enables the button only while it is true.
	 */
	boolean machineIsSelected = false;
	private LoadingButton selectMachineButton;
	LoadingButton useCreditButton;

	/**
	 * The machine last passed to selectMachine; the token request and the charge decision read
	 * this field, not MainActivity.selectedMachine.
	 */
	MachineML machineML;

	String machineNameString;

	/**
	 * Latest credit count from the user listener, also written to the preference key that
	 * prefCredits is read from.
	 */
	int credits;

	// The user listener of the last updateForPricing, removed before the next one and with the view
	Firebase userRef;
	ValueEventListener userListener;

	public static DropOffFragment getInstance() {
		return instance;
	}

	public static boolean getFirst() {
		return first;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		instance = this;

		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_main_dropoff, container, false);

		selectMachineButton = (LoadingButton) rootView.findViewById(R.id.drop_off_button_chose_machine);
		selectMachineButton.setStyle(false, R.string.drop_off_select_machine_button, false, -1);

		useCreditButton = (LoadingButton) rootView.findViewById(R.id.drop_off_button_use_credit);
		useCreditButton.setStyle(false, R.string.drop_off_use_credit_button, true, -1);
		useCreditButton.hideLoading();

		creditsNumber = (TextView) rootView.findViewById(R.id.tv_dropoff_credits_number);

		activeAccountText = (TextView) rootView.findViewById(R.id.drop_off_label_activate);
		tutoText = (TextView) rootView.findViewById(R.id.drop_off_tutorial_text_be_connected);
		tutoArrowImage = (ImageView) rootView.findViewById(R.id.dropo_off_tutorial_arrow);

		// With no pricing: attaches the user listener when a user id is stored, otherwise shows
		// the must-be-connected hint.
		updateForPricing(null);

		selectMachineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppUtils.sendEvent(getActivity(), "drop_off_root_interaction", "select_machine_button_pressed", (machineIsSelected ? "machine_selected" : "machine_not_selected"), -1L);
				// Reads the shared machine list and reorders it nearest first; with an empty list
				// no dialog is shown.
				machineMLList = MachineManager.getInstance().machineMLList;
				machineMLList = MachineManager.getInstance().sortByDistance(machineMLList);
				if (machineMLList.size() > 0) {
					machinesListDialog = new Dialog(getActivity());
					machinesListDialog.setTitle(getActivity().getResources().getString(R.string.drop_off_select_machine_title));
					((TextView) machinesListDialog.findViewById(android.R.id.title)).setSingleLine(false);
					LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View machinesListView = inflater.inflate(R.layout.dialog_machines_list, null, false);
					machinesListDialog.setContentView(machinesListView);
					final ExpandableListView elvMachines = (ExpandableListView) machinesListDialog.findViewById(R.id.elv_machines);
					// keep only one group expanded at a time
					elvMachines.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
						// Starts at -1, so the first expansion calls collapseGroup(-1).
						// Afterwards, expanding group 3 while group 1 is open collapses 1, and
						// re-expanding the same group skips the collapse.
						int previousItem = -1;

						@Override
						public void onGroupExpand(int groupPosition) {
							if (groupPosition != previousItem) {
								elvMachines.collapseGroup(previousItem);
							}
							previousItem = groupPosition;
						}
					});
					dropOffListAdapter = new MachineListAdapter(getActivity(), machineMLList, DropOffFragment.this);
					elvMachines.setAdapter(dropOffListAdapter);
					WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
					// Copies the dialog's current window attributes so only width and height
					// change; they are applied after show() to make the dialog fill the screen.
					layoutParams.copyFrom(machinesListDialog.getWindow().getAttributes());
					layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
					layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
					machinesListDialog.show();
					machinesListDialog.getWindow().setAttributes(layoutParams);
					AppUtils.sendScreenView(getActivity(), "Drop Off - Machine List ML");
					AppUtils.reportLoginState(getActivity(), "Drop Off - Machine List ML");
				}
			}
		});

		useCreditButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Only a MachineML selection proceeds; with nothing selected or another type, the
				// click does nothing beyond this check.
				if (((MainActivity) getActivity()).selectedMachine instanceof MachineML) {

					final MachineML selectedMachine = (MachineML) ((MainActivity) getActivity()).selectedMachine;
					AppUtils.sendEvent(getActivity(), "drop_off_root_interaction", "use_credit_button_pressed", selectedMachine.name_id + " - " + selectedMachine.name, -1L);

					// Checks run in order and stop at the first match: a closed machine, zero
					// counted lockers, then free-without-code pricing each show a toast instead of
					// the confirmation dialog.
					if (selectedMachine.status == MachineStatus.CLOSED) {
						Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.drop_off_alert_machine_closed), Toast.LENGTH_LONG).show();
					} else if (selectedMachine.countLockers() == 0) {
						Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.drop_off_alert_machine_no_space), Toast.LENGTH_LONG).show();
					} else if (selectedMachine.pricing == MachinePricing.FREE_NO_CODE) {
						Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.drop_off_alert_machine_free_no_code), Toast.LENGTH_LONG).show();
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						// Free-with-code machines get a fixed layout as the dialog body; every
						// other pricing gets a message with the machine name placed between two
						// string parts.
						if (selectedMachine.pricing == MachinePricing.FREE_WITH_CODE) {
							final LayoutInflater inflater = LayoutInflater.from(MLApplication.getInstance());
							builder.setView(inflater.inflate(R.layout.alert_droppoff_freewithcode, null));
						} else {
							builder
									.setMessage(
											getActivity().getResources().getString(R.string.drop_off_alert_use_credit_part1) +
													selectedMachine.name +
													getActivity().getResources().getString(R.string.drop_off_alert_use_credit_part2));
						}

						builder.setPositiveButton(R.string.button_accept, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								useCreditButton.showLoading();

								// A token is requested only when a user id is stored, and it is
								// requested for the machineML field; the analytics event after
								// this block is sent either way.
								final String userId = AppUtils.getPreferenceString("MainsLibPreferences.userId", "");
								if (!userId.isEmpty()) {
									MachineManager.getInstance().fetchToken(machineML, userId, new RequestCallback() {
										@Override
										protected void onError(final String message, final Integer errorCode) {
											super.onError(message, errorCode);
											Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_SHORT).show();
											useCreditButton.hideLoading();
										}

										@Override
										public void onSuccess(final Object result) {
											// After the token request succeeds, the user's record
											// is read once, not kept live, to get its code_number.
											MLApplication.FIREBASE_REF.child("users").child(userId).addListenerForSingleValueEvent(
													new ValueEventListener() {

														@Override
														public void onCancelled(FirebaseError error) {
															Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_SHORT).show();
															useCreditButton.hideLoading();

														}

														@Override
														public void onDataChange(DataSnapshot snapshot) {
															Map<String, Object> code = (Map<String, Object>) snapshot.getValue();
															if (code != null) {
																// String.valueOf turns a missing code_number into
																// the text "null". A code is accepted only when it
																// is not "-1" and AppUtils.isInteger accepts it, and
																// only then are the code and machine name saved for
																// restoring later.
																String codeText = String.valueOf(code.get("code_number"));
																if (codeText != null && !codeText.contentEquals("-1") && AppUtils.isInteger(codeText)) {
																	AppUtils.setPreferenceString("MainsLibPreferences.savedCode", codeText);
																	AppUtils.setPreferenceString("MainsLibPreferences.savedMachineName", machineNameString);
																	// Only CHARGE_WITH_CODE machines take a credit
																	// before the code screen opens; other pricings open
																	// it at once.
																	if (machineML.pricing == MachinePricing.CHARGE_WITH_CODE) {

																		// Shared outcome of the credit update: success marks
																		// the code as fresh and opens the code screen, and
																		// any failure shows a generic error; both clear the
																		// loading state.
																		final RequestCallback resultCallback = new RequestCallback() {
																			@Override
																			public void onSuccess(final Object result) {
																				first = true;
																				showDropOffCode();
																				useCreditButton.hideLoading();
																			}

																			@Override
																			protected void onError(final String message, final Integer errorCode) {
																				super.onError(message, errorCode);
																				Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_SHORT).show();
																				useCreditButton.hideLoading();
																			}
																		};

																		// take one credit from the user currently stored in the preferences
																		final String currentUserId = AppUtils.getPreferenceString("MainsLibPreferences.userId", "");
																		if (!currentUserId.isEmpty()) {
																			MLApplication.FIREBASE_REF.child("users").child(currentUserId).addListenerForSingleValueEvent(
																					new ValueEventListener() {

																						@Override
																						public void onCancelled(FirebaseError error) {
																							Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_SHORT).show();
																							// Forwarded with code 500, so the shared callback
																							// shows its own error toast after the one shown
																							// here.
																							resultCallback.onError(TAG, error != null ? error.getMessage() : "error", 500);


																						}

																						@Override
																						public void onDataChange(DataSnapshot snapshot) {
																							Map<String, Object> user = (Map<String, Object>) snapshot.getValue();
																							if (user != null) {
																								if (user.get("credits") != null) {
																									// Reads the stored count and writes it back one
																									// lower, e.g. 3 becomes 2; Firebase returns whole
																									// numbers as Long, hence the cast before intValue.
																									int credits = ((Long) user.get("credits")).intValue() - 1;
																									Map<String, Object> mapUpdate = new HashMap<String, Object>(1);
																									mapUpdate.put("credits", credits);
																									// updateChildren changes only the credits key and
																									// leaves the rest of the user record as it is. The
																									// live listener set by updateForPricing on this
																									// record then receives the new count.
																									MLApplication.FIREBASE_REF.child("users").child(currentUserId).updateChildren(mapUpdate, new Firebase.CompletionListener() {
																										@Override
																										public void onComplete(FirebaseError firebaseError, Firebase firebase) {
																											if (firebaseError != null) {
																												if (resultCallback != null) {
																													resultCallback.onError(TAG, firebaseError.getMessage(), 500);
																												}
																											} else {
																												if (resultCallback != null) {
																													resultCallback.onSuccess("update credits OK");
																												}
																											}
																										}
																									});
																								}
																							}
																						}
																					}
																			);

																		}
																	} else {
																		first = true;
																		showDropOffCode();
																		useCreditButton.hideLoading();
																	}
																} else {
																	Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_SHORT).show();
																	useCreditButton.hideLoading();
																}
															}
														}
													});
										}
									});
								}
								AppUtils.sendEvent(getActivity(), "drop_off_root_interaction", "use_credit_ok_button_pressed", selectedMachine.name_id + " - " + selectedMachine.name, -1L);

							}
						});
						builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								AppUtils.sendEvent(getActivity(), "drop_off_root_interaction", "use_credit_cancel_button_pressed", selectedMachine.name_id + " - " + selectedMachine.name, -1L);
							}
						});
						builder.show();
					}
				}
			}
		});

		// Falls back to a placeholder string when no credit count has been saved yet.
		prefCredits = AppUtils.getPreferenceString("MainsLibPreferences.userCredits", getResources().getString(R.string.my_account_profile_credits_label_placeholder));

		// Fetches the machines on every view creation; onResume does the same.
		loadMachines();

		AppUtils.sendScreenView(getActivity(), "Drop Off - Root");
		AppUtils.reportLoginState(getActivity(), "Drop Off - Root");

		// A valid saved code (machine name present, code not "-1" and an integer) means a code was
		// obtained earlier, so the code screen opens directly with first set to false.
		String savedMachineName = AppUtils.getPreferenceString("MainsLibPreferences.savedMachineName", "");
		String savedCodeText = AppUtils.getPreferenceString("MainsLibPreferences.savedCode", "-1");
		if (!savedMachineName.contentEquals("") && !savedCodeText.contentEquals("-1") && AppUtils.isInteger(savedCodeText)) {
			first = false;
			showDropOffCode();
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the live user listener so its callbacks stop updating this fragment's destroyed
		// views; userRef is assigned together with userListener, so it is set whenever this runs.
		if (userListener != null) userRef.removeEventListener(userListener);
	}

	@Override
	public void onResume () {
		super.onResume();
		loadMachines();
	}

	/**
	 * Loads the cached machines first, then requests fresh ones; the result refreshes the open
	 * list only once a list dialog has created the adapter.
	 */
	private void loadMachines() {
		MachineManager.getInstance().loadCachedMachines();
		MachineManager.getInstance().fetchMachines(new RequestCallback() {
			@Override
			public void onSuccess (final Object result) {
				List<MachineML> machineMLListBase = (List<MachineML>) result;
				if (dropOffListAdapter != null) {
					// The fetched machines replace the contents of the list, which is then
					// re-sorted by distance and redrawn in the dialog.
					machineMLList.clear();
					machineMLList.addAll(machineMLListBase);
					machineMLList = MachineManager.getInstance().sortByDistance(machineMLList);
					dropOffListAdapter.notifyDataSetChanged();
					ExpandableListView elvMachines = (ExpandableListView) machinesListDialog.findViewById(R.id.elv_machines);
					elvMachines.invalidateViews();
					elvMachines.refreshDrawableState();
				}
			}
		});
	}

	/**
	 * Replaces the drop-off container with a new code fragment and adds the transaction to the
	 * back stack, so back navigation returns to this screen.
	 */
	void showDropOffCode() {
		DropOffCodeFragment dropOffCodeFragment = new DropOffCodeFragment();
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.addToBackStack(DropOffCodeFragment.TAG);
		fragmentTransaction.replace(R.id.rl_drop_off_parent, dropOffCodeFragment, DropOffCodeFragment.TAG);
		fragmentTransaction.commit();
	}

	/**
	 * Resets the hint views and disables the button, then attaches a fresh live listener on the
	 * user's record, and each update sets the button from the account state. An inactive account
	 * disables it. Zero credits shows the add-credits hint and enables the button only for a
	 * selected machine not priced CHARGE_WITH_CODE, e.g. FREE_WITH_CODE. Positive credits enable
	 * it only when a machine is selected.
	 */
	public void updateForPricing(final MachinePricing pricing) {
		activeAccountText.setVisibility(View.INVISIBLE);
		tutoText.setVisibility(View.INVISIBLE);
		tutoArrowImage.setVisibility(View.INVISIBLE);
		useCreditButton.setEnabled(false);
		// Removing the previous listener first keeps a single live listener attached, so callbacks
		// made for an earlier pricing cannot override this call's state.
		if (userListener != null) userRef.removeEventListener(userListener);

		// Reads with a null default, so only a missing user id counts as logged out; that branch
		// shows the must-be-connected hint and a dash for credits.
		String userId = AppUtils.getPreferenceString("MainsLibPreferences.userId", null);
		if (userId == null) {
			activeAccountText.setVisibility(View.INVISIBLE);
			tutoText.setVisibility(View.VISIBLE);
			tutoText.setText(R.string.drop_off_must_be_connected_label);
			tutoArrowImage.setVisibility(View.VISIBLE);
			useCreditButton.setEnabled(false);
			creditsNumber.setText(R.string.mock_dash);
		} else {
			creditsNumber.setText(prefCredits);
			userRef = MLApplication.FIREBASE_REF.child("users").child(AppUtils.getPreferenceString("MainsLibPreferences.userId", ""));
			userListener = userRef
					.addValueEventListener(
							new ValueEventListener() {
								@Override
								public void onCancelled(FirebaseError error) {
									Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.general_error_default), Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onDataChange(DataSnapshot snapshot) {
									Map<String, Object> user = (Map<String, Object>) snapshot.getValue();
									if (user != null) {
										// Updates only when both active and credits are present;
										// otherwise the views keep the reset state from the top of
										// this method.
										if (user.get("active") != null && user.get("credits") != null) {
											credits = ((Long) user.get("credits")).intValue();
											creditsNumber.setText(String.valueOf(credits));
											AppUtils.setPreferenceString("MainsLibPreferences.userCredits", String.valueOf(credits));
											Boolean active = (Boolean) user.get("active");
											if (active == false) {
												activeAccountText.setVisibility(View.VISIBLE);
												tutoArrowImage.setVisibility(View.INVISIBLE);
												tutoText.setVisibility(View.INVISIBLE);
												useCreditButton.setEnabled(false);
											} else if (credits == 0) {
												activeAccountText.setVisibility(View.INVISIBLE);
												tutoText.setVisibility(View.VISIBLE);
												tutoText.setText(R.string.drop_off_please_put_credits_label);
												tutoArrowImage.setVisibility(View.VISIBLE);
												// With zero credits the pricing decides: null or a
												// non-charging pricing allows use, while
												// CHARGE_WITH_CODE, which takes a credit, does not.
												if (!machineIsSelected || (pricing != null && pricing == MachinePricing.CHARGE_WITH_CODE)) {
													useCreditButton.setEnabled(false);
												} else {
													useCreditButton.setEnabled(true);
												}
											} else if (machineIsSelected) {
												activeAccountText.setVisibility(View.INVISIBLE);
												tutoText.setVisibility(View.INVISIBLE);
												tutoArrowImage.setVisibility(View.INVISIBLE);
												useCreditButton.setEnabled(true);
											} else {
												activeAccountText.setVisibility(View.INVISIBLE);
												tutoText.setVisibility(View.INVISIBLE);
												tutoArrowImage.setVisibility(View.INVISIBLE);
												useCreditButton.setEnabled(false);
											}
										}
									}
								}
							});
		}
	}

	/**
	 * A null machine only refreshes the state with the pricing of the machine already held;
	 * otherwise the machine becomes MainActivity's selection and the button shows its name.
	 */
	public void selectMachine(Object machine) {
		if (machine == null) {
			updateForPricing(machineML == null ? null : machineML.pricing);
			return;
		}
		((MainActivity) getActivity()).selectedMachine = machine;
		machineIsSelected = true;
		// The pricing is passed in directly, so this call does not depend on machineML, which is
		// assigned just after; machineIsSelected is already true for the listener.
		updateForPricing(((MachineML) machine).pricing);
		machineNameString = ((MachineML) machine).name;
		machineML = (MachineML) machine;
		selectMachineButton.setStyleMachine(true, machineNameString, false, -1);
	}
}
