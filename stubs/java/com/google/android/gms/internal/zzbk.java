// Stand-in for com.google.android.gms.internal.zzbk of Google Play services 7.x: the ad size
// ViewDimensions is built for (only its type is used).
package com.google.android.gms.internal;

public class zzbk {
}
