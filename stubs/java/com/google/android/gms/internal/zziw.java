// Stand-in for Google Play services 7.x App Invites: the App Invites API that its calls are made
// for.
package com.google.android.gms.internal;

public class zziw {
}
