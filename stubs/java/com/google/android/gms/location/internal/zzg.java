// Stand-in for com.google.android.gms.location.internal.zzg of Google Play services 7.x: the
// location service interface the location client zzj talks to (only its type is used).
package com.google.android.gms.location.internal;

public interface zzg {
}
