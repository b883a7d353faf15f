// Stand-in for com.google.android.gms.internal.zzaj of Google Play services 7.x: a source of ad
// signals fed with touch events.
package com.google.android.gms.internal;

import android.content.Context;
import android.view.MotionEvent;

public interface zzaj {
    String zza(Context context, String query);

    void zza(int i1, int i2, int i3);

    void zza(MotionEvent motionEvent);

    String zzb(Context context);
}
