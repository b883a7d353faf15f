// Stand-in for Google Play services 7.x: the availability check of Play services. It answers from
// a static that a test or run may set; by default the in-process stand-ins are available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    /** What isGooglePlayServicesAvailable answers, a ConnectionResult code. */
    public static int availability = ConnectionResult.SUCCESS;

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }

    /** Whether Play services are available. */
    public static boolean zzae(Context context) {
        return isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services unavailable (" + errorCode + ")")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
