// Stand-in for com.google.android.gms.location.internal.zzj of Google Play services 7.x: the
// location client, which delivers geofence callbacks to their listeners (through zzi.zza).
package com.google.android.gms.location.internal;

import com.google.android.gms.common.internal.zzi;

public class zzj extends zzi<zzg> {
}
