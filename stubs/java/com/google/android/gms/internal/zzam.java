// Stand-in for com.google.android.gms.internal.zzam of Google Play services 7.x: the ad signals
// (a plain one: it keeps the version, package and touch events it is handed and returns them as
// text), and the shared advertising id client slot with its latch.
package com.google.android.gms.internal;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.CountDownLatch;

public class zzam implements zzaj {
    private static AdvertisingIdClient idClient;
    private static boolean servicesMissing;
    private static final CountDownLatch idLatch = new CountDownLatch(1);

    private final String version;
    private final String packageName;
    private final boolean flag;
    private final StringBuilder events = new StringBuilder();

    private zzam(String version, Context context, boolean flag) {
        this.version = version;
        this.packageName = context.getPackageName();
        this.flag = flag;
    }

    public static zzam zza(String version, Context context, boolean flag) {
        return new zzam(version, context, flag);
    }

    public static AdvertisingIdClient a() {
        return idClient;
    }

    public static void a(AdvertisingIdClient client) {
        idClient = client;
    }

    public static void a(boolean missing) {
        servicesMissing = missing;
    }

    public static CountDownLatch b() {
        return idLatch;
    }

    @Override
    public synchronized String zza(Context context, String query) {
        return zzb(context) + ";q=" + query;
    }

    @Override
    public synchronized void zza(int i1, int i2, int i3) {
        events.append(";t=").append(i1).append(',').append(i2).append(',').append(i3);
    }

    @Override
    public synchronized void zza(MotionEvent motionEvent) {
        events.append(";m=").append(motionEvent.getAction()).append('@')
                .append((int) motionEvent.getX()).append(',').append((int) motionEvent.getY());
    }

    @Override
    public synchronized String zzb(Context context) {
        return "v=" + version + ";p=" + packageName + ";f=" + flag + events;
    }
}
