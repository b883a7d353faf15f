// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient of Google Play services
// 7.x (a plain one: the ads services can't be had). start() refuses when the Google Play services
// package is not installed, otherwise binds to its advertising id service; finish() unbinds.
package com.google.android.gms.ads.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * start() neither waits for nor keeps the service binder (both callbacks are empty) and never
 * throws GooglePlayServicesRepairableException, while Play services waits for the binder and
 * throws that for an outdated install.
 */
public class AdvertisingIdClient {
    private static final String SERVICES_PACKAGE = "com.google.android.gms";

    private final Context context;
    private ServiceConnection connection;

    public AdvertisingIdClient(Context context) {
        this.context = context;
    }

    public void start() throws IOException, GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException {
        try {
            context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException();
        }
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START")
                .setPackage(SERVICES_PACKAGE);
        if (!context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Connection failure");
        }
        connection = conn;
    }

    public void finish() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
    }
}
