/*
 * Hosts the app's four-page tab screen and ties it to remote config, sign-in state and card
 * top-ups. onCreate links tab buttons and the ViewPager both ways: a click moves the pager, and a
 * page change recolors the buttons. It also caches two bundled JSON files in preferences and
 * registers three Firebase listeners, which onDestroy removes again. The auth listener signs in
 * again with stored credentials, or clears them and restarts the activity. startRecharge fetches a
 * client token and opens the Braintree drop-in screen, and onActivityResult posts its nonce with
 * the stored credits and price.
 */
package com.belrito.mainslib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.braintreepayments.api.Braintree;
import com.braintreepayments.api.dropin.BraintreePaymentActivity;
import com.braintreepayments.api.dropin.Customization;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.models.PaymentMethod;
import com.crashlytics.android.Crashlytics;
import com.belrito.mainslib.ui.dropoff.DropOffCodeFragment;
import com.belrito.mainslib.ui.info.tutorial.TutorialActivity;
import com.firebase.client.AuthData;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.mainslib.app.R;

import io.fabric.sdk.android.Fabric;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.DropOffFragment;
import unnamed.InfoFragment;
import unnamed.JsonCallbackAdapter;
import unnamed.MachineManager;
import unnamed.MachineMapFragment;
import unnamed.MainPagerAdapter;
import unnamed.AppUtils;
import unnamed.NetworkManager;
import unnamed.OnRechargeButtonClickedListener;
import unnamed.RechargeFragment;
import unnamed.RequestCallback;
import unnamed.ForwardingStringCallbackAdapter;
import unnamed.UnloggedAccountFragment;

/**
 * Registered as the Braintree error and payment-method listener, and as the recharge button
 * listener through startRecharge.
 */
public class MainActivity extends FragmentActivity implements Braintree.ErrorListener, Braintree.PaymentMethodCreatedListener, OnRechargeButtonClickedListener {
    private static final int PAYPAL_REQUEST = 1;
    /**
     * Request code for the drop-in payment screen; startRecharge launches with it and
     * onActivityResult matches it.
     */
    private static final int DROP_IN_REQUEST = 2;
    /**
     * Request code for the tutorial; only a RESULT_OK answer under this code clears the first-run
     * flag.
     */
    private static final int READ_TUTORIAL_REQUEST = 0;

    public static final int NUM_PAGES = 4;
    /**
     * Pager positions 0 to NUM_PAGES - 1, used both as index 0 of each buttonMap array and as the
     * cases of the page listener.
     */
    public static final int NUM_PAGE_MACHINES = 0;
    public static final int NUM_PAGE_DROP_OFF = 1;
    public static final int NUM_PAGE_MY_ACCOUNT = 2;
    public static final int NUM_PAGE_INFO = 3;

    static final String TAG = MainActivity.class.getSimpleName();

    public ViewPager mPager;

    public MachineMapFragment machinesFragment;
    public DropOffFragment dropOffFragment;
    public UnloggedAccountFragment myAccountFragmentUnLogged;
    public InfoFragment infoFragment;

    //Payement
    private int credits;
    /**
     * Credits and price of the pending recharge, set by startRecharge and read back in
     * onActivityResult when the nonce is posted.
     */
    private int price;

    private PaymentMethod mPaymentMethod;

    public Object selectedMachine;

    /**
     * Kept as fields so onDestroy, and the restart paths inside the auth listener, can remove the
     * very instances that were registered.
     */
    Firebase.AuthStateListener authStateListener;
    ValueEventListener initialCreditsListener;
    ValueEventListener webServicesListener;

    /**
     * Set to this activity in onCreate; used as the Context inside anonymous callbacks, where this
     * would refer to the callback object.
     */
    Context mContext;

    /**
     * Each tab button maps to {pager position, unselected icon, selected icon}; updateTabHighlight
     * reads indexes 1 and 2 and the click listeners read index 0.
     */
    HashMap<Button, int[]> buttonMap = new HashMap<Button, int[]>(4);

    /**
     * Recolors every tab: the button identical to selectedButton gets the blue background, white
     * text and its selected top icon, and all others get gray colors and the unselected icon. A
     * button missing from the map leaves every tab unselected.
     */
    final void updateTabHighlight(Button selectedButton) {
        Set<Button> keys = buttonMap.keySet();
        for (Button button : keys) {
            if (button == selectedButton) {
                button.setBackgroundColor(getResources().getColor(R.color.main_blue));
                button.setTextColor(getResources().getColor(R.color.main_white));
                button.setCompoundDrawablesWithIntrinsicBounds(0, buttonMap.get(button)[2], 0, 0);
            } else {
                button.setBackgroundColor(getResources().getColor(R.color.text_gray_light));
                button.setTextColor(getResources().getColor(R.color.text_gray_dark));
                button.setCompoundDrawablesWithIntrinsicBounds(0, buttonMap.get(button)[1], 0, 0);
            }
        }
    }

    /**
     * Wraps the base context with Calligraphy before the activity uses it, so views inflated
     * through this context pass through that library.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Starts Crashlytics through Fabric before any layout work.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main_tabs);

        final Button machinesButton = (Button) findViewById(R.id.btn_machines);
        final Button dropOffButton = (Button) findViewById(R.id.btn_drop_off);
        final Button myAccountButton = (Button) findViewById(R.id.btn_my_account);
        final Button infoButton = (Button) findViewById(R.id.btn_info);

        buttonMap.put(machinesButton, new int[]{NUM_PAGE_MACHINES,R.drawable.ideo_darkgrey32_0025,R.drawable.ideo_white32_0025});
        buttonMap.put(dropOffButton, new int[]{NUM_PAGE_DROP_OFF,R.drawable.ideo_darkgrey32_0030,R.drawable.ideo_white32_0030});
        buttonMap.put(myAccountButton, new int[]{NUM_PAGE_MY_ACCOUNT,R.drawable.ideo_darkgrey32_0021,R.drawable.ideo_white32_0021});
        buttonMap.put(infoButton, new int[]{NUM_PAGE_INFO,R.drawable.ideo_darkgrey32_0017,R.drawable.ideo_white32_0017});


        mPager = (ViewPager) findViewById(R.id.main_pager);
        // Keeps up to two pages on each side of the current one alive; with four pages, only the
        // page three positions away can be torn down.
        mPager.setOffscreenPageLimit(2);
        MainPagerAdapter mPagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Page changes, from swipes or setCurrentItem, drive the tab highlight; a position outside
        // 0..3 matches no case and changes nothing.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int pos) {
                switch (pos) {
                    case NUM_PAGE_MACHINES:
                        updateTabHighlight(machinesButton);
                        break;
                    case NUM_PAGE_DROP_OFF:
                        updateTabHighlight(dropOffButton);
                        break;
                    case NUM_PAGE_MY_ACCOUNT:
                        updateTabHighlight(myAccountButton);
                        break;
                    case NUM_PAGE_INFO:
                        updateTabHighlight(infoButton);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // A tab click moves the pager to the position at index 0; when that position differs from
        // the current one, onPageSelected then updates the highlight.
        for (final Button button : buttonMap.keySet()) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPager.setCurrentItem(buttonMap.get(button)[0]);
                }
            });
        }


        // Sets the machines tab highlight directly so it matches page 0, which is shown first.
        updateTabHighlight(machinesButton);

        mPager.setCurrentItem(NUM_PAGE_MACHINES);

        //Etablissement BDD
        //getting the raw resource
        InputStream inputStream = getResources().openRawResource(R.raw.machines);
        try {
            String jsonTxt = AppUtils.readStream(inputStream);
            AppUtils.setPreferenceString("MainsLibPreferences.machines", jsonTxt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InputStream inputStream2 = getResources().openRawResource(R.raw.machines2);
        try {
            String jsonTxt2 = AppUtils.readStream(inputStream2);
            AppUtils.setPreferenceString("MainsLibPreferences.machines2", jsonTxt2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //verifier l'authentification
        authStateListener = new Firebase.AuthStateListener() {
            @Override public void onAuthStateChanged(AuthData authData) {
                boolean anonymous = AppUtils.getPreferenceBoolean("MainsLibPreferences.loginAnonymous", false);
                if (authData != null) {
                    // Records whether the current session uses the anonymous provider; any other
                    // provider stores false.
                    if (authData.getProvider().contentEquals("anonymous"))
                        AppUtils.setPreferenceBoolean("MainsLibPreferences.loginAnonymous", true);
                    else
                        AppUtils.setPreferenceBoolean("MainsLibPreferences.loginAnonymous", false);
                }
                else if (!anonymous) {
                    // Signed out after a non-anonymous session: reset the flag, then either sign
                    // in again with stored credentials or clear them.
                    AppUtils.setPreferenceBoolean("MainsLibPreferences.loginAnonymous", false);
                    // A stored user id means credentials were saved earlier; without one, the
                    // final branch clears the stored account data.
                    if (AppUtils.getPreferenceString("MainsLibPreferences.userId", null) != null) {
                        final String email = AppUtils.getPreferenceString("MainsLibPreferences.email", null);
                        final String password = AppUtils.getPreferenceString("MainsLibPreferences.password", null);
                        if ((!email.isEmpty()) && (!password.isEmpty())) {
                            // Signs in again with the stored email and password. On success it
                            // rewrites the stored id and credentials and clears the machine
                            // selected in the drop-off page.
                            MLApplication.FIREBASE_REF.authWithPassword(email, password, new Firebase.AuthResultHandler() {
                                @Override
                                public void onAuthenticated(AuthData authData) {
                                    AppUtils.setPreferenceString("MainsLibPreferences.userId", authData.getUid());
                                    AppUtils.setPreferenceString("MainsLibPreferences.email", email);
                                    AppUtils.setPreferenceString("MainsLibPreferences.password", password);
                                    DropOffFragment.getInstance().selectMachine(null);
                                }

                                @Override
                                public void onAuthenticationError(FirebaseError firebaseError) {
                                    // Also at start-up, before all the pages exist: the credentials are
                                    // cleared first, so the restarted activity does not come back here.
                                    AppUtils.removePreference("MainsLibPreferences.userId");
                                    AppUtils.removePreference("MainsLibPreferences.email");
                                    AppUtils.removePreference("MainsLibPreferences.password");
                                    AppUtils.removePreference("MainsLibPreferences.userFirstame");
                                    AppUtils.removePreference("MainsLibPreferences.userCredits");
                                    // Removed before finish so this instance's listener is not
                                    // called again while the new activity registers its own.
                                    MLApplication.FIREBASE_REF.removeAuthStateListener(authStateListener);
                                    // finish followed by startActivity(getIntent()) replaces this
                                    // activity with a fresh one started from the same intent.
                                    finish();
                                    startActivity(getIntent());
                                }
                            });
                        }
                        else {
                            // Empty stored email or password: with at least five fragments in the
                            // manager, clear the stored account and restart; with fewer or none,
                            // return and leave everything as is.
                            FragmentManager fm = getSupportFragmentManager();
                            if (fm.getFragments() == null || fm.getFragments().size() < 5) {
                                return;
                            }
                            AppUtils.removePreference("MainsLibPreferences.userId");
                            AppUtils.removePreference("MainsLibPreferences.email");
                            AppUtils.removePreference("MainsLibPreferences.password");
                            AppUtils.removePreference("MainsLibPreferences.userFirstame");
                            AppUtils.removePreference("MainsLibPreferences.userCredits");
                            MLApplication.FIREBASE_REF.removeAuthStateListener(authStateListener);
                            finish();

                            startActivity(getIntent());
                        }
                    }
                    else {
                        // No stored user id: the same fragment guard, then the same clearing and
                        // restart as above.
                        FragmentManager fm = getSupportFragmentManager();
                        if (fm.getFragments() == null || fm.getFragments().size() < 5) {
                            return;
                        }
                        AppUtils.removePreference("MainsLibPreferences.userId");
                        AppUtils.removePreference("MainsLibPreferences.email");
                        AppUtils.removePreference("MainsLibPreferences.password");
                        AppUtils.removePreference("MainsLibPreferences.userFirstame");
                        AppUtils.removePreference("MainsLibPreferences.userCredits");
                        MLApplication.FIREBASE_REF.removeAuthStateListener(authStateListener);
                        finish();

                        startActivity(getIntent());
                    }
                }
            }
        };

        MLApplication.FIREBASE_REF.addAuthStateListener(authStateListener);

        // Keeps the initialCredits config value mirrored in preferences for as long as the
        // listener stays registered.
        initialCreditsListener = MLApplication.FIREBASE_REF.child("config").child("initialCredits").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot value is cast to Long; a missing node yields null and skips the
                // write.
                Long initialCredits = (Long) dataSnapshot.getValue(); // récupération du nombre de crédits initial donné aux nouveaux utilisateurs
                if (initialCredits != null) {
                    // Converts through the decimal string: 5L becomes "5" and then 5; a value
                    // outside int range makes parseInt throw.
                    int credits = Integer.parseInt(initialCredits.toString());

                    // Writes to the MainsLibPreferences file with commit, which saves
                    // synchronously before returning.
                    MLApplication
                            .getInstance()
                            .getSharedPreferences("MainsLibPreferences", Context.MODE_PRIVATE)
                            .edit()
                            .putInt("MainsLibPreferences.initalCredits", credits)
                            .commit();
                }
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });

        // Mirrors the webservices_letmeknow string into preferences; a null value leaves the
        // stored one unchanged.
        webServicesListener = MLApplication.FIREBASE_REF.child("config").child("webservices_letmeknow").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String ws = (String) dataSnapshot.getValue();
                if (ws != null) {
                    AppUtils.setPreferenceString("MainsLibPreferences.wsLetMeKnow", ws);
                }
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
    }

    /**
     * Removes the three listeners added in onCreate; the two value listeners are removed through
     * new references to the same config paths.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MLApplication.FIREBASE_REF.removeAuthStateListener(authStateListener);
        MLApplication.FIREBASE_REF.child("config").child("initialCredits").removeEventListener(initialCreditsListener);
        MLApplication.FIREBASE_REF.child("config").child("webservices_letmeknow").removeEventListener(webServicesListener);
    }

    /**
     * The Braintree error and payment-method callbacks do nothing; the drop-in outcome is handled
     * in onActivityResult.
     */
    @Override
    public void onUnrecoverableError(Throwable throwable) {
    }

    @Override
    public void onRecoverableError(ErrorWithResponse error) {

    }

    @Override
    public void onPaymentMethodCreated(PaymentMethod paymentMethod) {
    }

    /**
     * Called through OnRechargeButtonClickedListener. Saves the amounts for onActivityResult. With
     * a stored non-empty user id, it then asks the web service for a client token and opens the
     * drop-in screen with it; with no user id, nothing else happens.
     */
    @Override
    public void startRecharge(final int credits, final int price)
    {
        this.credits = credits;
        this.price = price;
        final String userID = AppUtils.getPreferenceString("MainsLibPreferences.userId", "");
        if (!userID.isEmpty() ) {

            final MachineManager machineManager = MachineManager.getInstance();
            RequestCallback resultCallback = new RequestCallback() {
                @Override
                public void onSuccess(final Object result) {
                    try {
                        // The result must be a JSON string holding a token field; bad JSON or a
                        // missing field ends in the catch below.
                        final JSONObject json = new JSONObject((String) result);

                        String clientToken = json.getString("token");

                        // Example: credits 10 and price 5 give the amount "5€", a secondary text
                        // of "10 " plus part2, and a button text of part1, " 10 ", part2.
                        Customization customization = new Customization.CustomizationBuilder()
                                .primaryDescription(getApplicationContext().getResources().getString(R.string.my_account_recharge_cart))
                                .secondaryDescription(credits + " " + getApplicationContext().getResources().getString(R.string.my_account_recharge_buy_button_part2))
                                .amount(price + "€")
                                .submitButtonText(getApplicationContext().getResources().getString(R.string.my_account_recharge_buy_button_part1) + " " + credits + " " + getApplicationContext().getResources().getString(R.string.my_account_recharge_buy_button_part2))
                                .build();


                        // The extras use the drop-in library's key strings for the client token
                        // and the customization.
                        Intent intent = new Intent(mContext, BraintreePaymentActivity.class)
                                .putExtra("com.braintreepayments.api.dropin.EXTRA_CLIENT_TOKEN", clientToken)
                                .putExtra("com.braintreepayments.api.dropin.EXTRA_CUSTOMIZATION", customization);
                        startActivityForResult(intent, DROP_IN_REQUEST);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RechargeFragment.hideLoading();
                        Toast.makeText(MainActivity.this, getString(R.string.my_account_recharge_action_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected void onError(String error, Integer id) {
                    super.onError(error, id);
                }
            };
            // The user id ends the token path, so the token is requested for that user's account.
            String urlWS = MLApplication.getInstance().getStringByName("app_WSRootHeroku") + "v1/payment/client_token/" + userID;
            // The JSON adapter wraps the callback together with the MachineManager instance.
            NetworkManager.getInstance().requestJson(urlWS, new JsonCallbackAdapter(machineManager, resultCallback));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // While the first-run flag is true, which is its default, every resume opens the tutorial;
        // since only RESULT_OK clears the flag, cancelling shows it again on the next resume.
        if (AppUtils.getPreferenceBoolean("MainsLibPreferences.first", true)) {
            Intent readTutorialIntent = new Intent(this, TutorialActivity.class);
            MainActivity.this.startActivityForResult(readTutorialIntent, READ_TUTORIAL_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any drop-in result, whatever its result code, first hides the recharge spinner.
        if(requestCode == DROP_IN_REQUEST) {
            RechargeFragment.hideLoading();
            // use the result to update your UI and send the payment method nonce to your server
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this.getBaseContext(), this.getApplicationContext().getString(R.string.my_account_recharge_action_in_progress),Toast.LENGTH_SHORT).show();
                // Only a stored non-empty user id sends the nonce; otherwise just the in-progress
                // toast appears.
                final String userID = AppUtils.getPreferenceString("MainsLibPreferences.userId", "");
                if (!userID.isEmpty()) {
                    // The drop-in returns the chosen PaymentMethod in an extra, and only its nonce
                    // is sent to the server.
                    PaymentMethod paymentMethod = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_PAYMENT_METHOD");
                    final MachineManager machineManager = MachineManager.getInstance();
                    final String nonce = paymentMethod.getNonce();
                    String query = "v1/payment/payment_methods";
                    RequestCallback resultCallback = new RequestCallback() {
                        @Override
                        public void onSuccess(final Object result) {
                            Toast.makeText(MainActivity.this.getBaseContext(), MainActivity.this.getApplicationContext().getString(R.string.my_account_recharge_action_sucess), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        protected void onError(String error, Integer id) {
                            Toast.makeText(MainActivity.this.getBaseContext(), MainActivity.this.getApplicationContext().getString(R.string.my_account_recharge_action_error) + " : " + error, Toast.LENGTH_SHORT).show();
                            super.onError(error, id);
                        }
                    };

                    String urlWS =  MLApplication.getInstance().getStringByName("app_WSRootHeroku") + query;
                    // Example: credits 10, price 5 and user u1 send payment_method_nonce, credits
                    // "10", amount "5" and userId "u1".
                    final Map<String, String> params = new HashMap<>(2);
                    params.put("payment_method_nonce", nonce);
                    params.put("credits", String.valueOf(credits));
                    params.put("amount", String.valueOf(price));
                    params.put("userId", userID);
                    // The string adapter forwards the response to resultCallback, whose toasts
                    // report success or the error text.
                    NetworkManager.getInstance().requestString(urlWS, params, new ForwardingStringCallbackAdapter(machineManager, resultCallback));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancel only shows a toast; credits and price stay as set until the next
                // startRecharge.
                Toast.makeText(this.getBaseContext(), this.getApplicationContext().getString(R.string.my_account_recharge_action_canceled), Toast.LENGTH_SHORT).show();

            }
        }
        else if (requestCode == READ_TUTORIAL_REQUEST) {
            // Marks the tutorial as read only on RESULT_OK, so onResume stops launching it.
            if (resultCode == RESULT_OK) {
                AppUtils.setPreferenceBoolean("MainsLibPreferences.first", false);
            }
        }
    }

    /**
     * With an empty back stack the default back action runs. Otherwise the top entry's name
     * decides what happens. On the drop-off page with the code screen on top, back asks before
     * dropping the code. On another page with that screen present, back switches to the drop-off
     * page. Any other entry is popped.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            Fragment dropOffCodeFragment = fm.findFragmentByTag(DropOffCodeFragment.TAG);

            // True when the code screen is the top entry and the pager shows the drop-off page.
            if (fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName().contentEquals("DropOffCodeFragment") && mPager.getCurrentItem() == MainActivity.NUM_PAGE_DROP_OFF) {
                // With the errorCode flag set, the code screen is popped without asking and the
                // flag is reset.
                if (AppUtils.getPreferenceBoolean("MainsLibPreferences.errorCode", false)) {
                    fm.popBackStack();
                    AppUtils.setPreferenceBoolean("MainsLibPreferences.errorCode", false);
                } else {
                    // Confirming pops the code screen, resets the saved code to "-1" and the
                    // machine name to empty, and writes code_number -1 under users/<userId>.
                    DialogInterface.OnClickListener buttonOkListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                            fm.popBackStack();

                            AppUtils.setPreferenceString("MainsLibPreferences.savedCode", "-1");
                            AppUtils.setPreferenceString("MainsLibPreferences.savedMachineName", "");

                            HashMap<String, Object> writeMap = new HashMap<String, Object>();
                            writeMap.put("code_number", -1);
                            MLApplication.FIREBASE_REF.child("users")
                                    .child(AppUtils.getPreferenceString("MainsLibPreferences.userId", ""))
                                    .updateChildren(writeMap, new Firebase.CompletionListener() {
                                        @Override
                                        public void onComplete(FirebaseError firebaseError, Firebase firebase) {
                                            // A write error is reported through AppUtils and shown
                                            // as a long toast; the local reset has already
                                            // happened by then.
                                            if (firebaseError != null) {
                                                AppUtils.sendFirebaseErrorReport(mContext, firebaseError, false);
                                                Toast.makeText(mContext, getResources().getString(R.string.my_account_change_informaton_error_alertview), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                        }
                    };

                    // Cancel only closes the dialog and keeps the code screen.
                    DialogInterface.OnClickListener buttonCancelListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    };
                    AppUtils.showChoiceDialog(this, getResources().getString(R.string.drop_off_alert_machine_lose_code), R.string.button_ok, buttonOkListener, R.string.button_cancel, buttonCancelListener);
                }
            } else if (fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName().contentEquals("DropOffCodeFragment") && dropOffCodeFragment instanceof DropOffCodeFragment) {
                mPager.setCurrentItem(MainActivity.NUM_PAGE_DROP_OFF);
            }  else {
                // Every other entry is popped, one per back press.
                fm.popBackStack();
            }
        }
    }
}
