// Stand-in for Google Play services 7.x Drive: the preferences API that upload-preference calls
// and results are made for.
package com.google.android.gms.drive.internal;

public class zzy {
}
