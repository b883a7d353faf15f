// Stand-in for com.google.android.gms.internal.zzdh of Google Play services 7.x: the ad request
// AdRequestResult is built for (only its type is used).
package com.google.android.gms.internal;

public class zzdh {
}
