// Stand-in for com.google.android.gms.internal.zzgd of Google Play services 7.x: the marker
// annotation the ads classes carry.
package com.google.android.gms.internal;

public @interface zzgd {
}
