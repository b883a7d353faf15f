/*
 * Sets up process-wide state when the application starts: it binds Firebase to the application
 * context, points the Firebase sign-in server and root reference at addresses read from string
 * resources by name, stores itself as the static instance, and installs the default font. It also
 * defines shared key name constants. FIREBASE_REF and getInstance return null until onCreate has
 * run.
 */
package com.belrito.mainslib.ui;

import android.app.Application;
import android.content.res.Resources;

import com.firebase.client.Config;
import com.firebase.client.Firebase;
import com.mainslib.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MLApplication extends Application {
    public static final String PREF_USER_ID = "MainsLibPreferences.userId";
    public static final String PREF_USER_FIRSTNAME = "MainsLibPreferences.userFirstame";
    public static final String PREF_USER_CREDITS = "MainsLibPreferences.userCredits";
    public static final String PREF_MACHINES_JSON = "MainsLibPreferences.machines";
    public static final String PREF_MACHINES2_JSON = "MainsLibPreferences.machines2";
    public static final String PREF_INITIAL_CREDITS = "MainsLibPreferences.initalCredits";
    public static final String PREF_SAVED_MACHINE_NAME = "MainsLibPreferences.savedMachineName";
    public static final String PREF_FIRST = "MainsLibPreferences.first";
    public static final String PREF_SAVED_CODE = "MainsLibPreferences.savedCode";
    public static final String PREF_WS_LETMEKNOW = "MainsLibPreferences.wsLetMeKnow";
    public static final String PREF_ERROR_CODE = "MainsLibPreferences.errorCode";
    public static final String PREF_EMAIL = "MainsLibPreferences.email";
    public static final String PREF_PWD = "MainsLibPreferences.password";
    public static final String PREF_IS_LOGIN_ANONYMOUS = "MainsLibPreferences.loginAnonymous";

    public static final String TAG = MLApplication.class.getSimpleName();
    /**
     * Shared root reference; null until onCreate assigns it.
     */
    public static Firebase FIREBASE_REF=null;

    /**
     * Resolves a string resource from its name at runtime; getIdentifier returns 0 when nothing
     * matches, so the method returns null rather than throwing, and a NotFoundException also
     * yields null.
     */
    public final String getStringByName(String aString) {
        int id = getResources().getIdentifier(aString, "string", getPackageName());
        String res = null;
        if(id>0) {
            try {
                res = getResources().getString(id);
            } catch (Resources.NotFoundException e) {}
        }
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the default config is read and the root reference below is built.
        Firebase.setAndroidContext(this);
        // The sign-in server is set once per process, before the first reference freezes the config.
        Config config = Firebase.getDefaultConfig();
        if (!config.isFrozen()) {
            config.setAuthenticationServer(getStringByName("app_AuthServer"));
        }
        // A missing resource leaves wsRoot null, and it is passed to the Firebase constructor
        // unchanged.
        String wsRoot = getStringByName("app_WSRoot");
        FIREBASE_REF = new Firebase(wsRoot);

        instance = this;
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Gotham.otf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );
    }

    private static MLApplication instance;

    /**
     * Returns the object stored during onCreate, or null if called before it.
     */
    public static synchronized MLApplication getInstance()
    {
        return instance;
    }
}
