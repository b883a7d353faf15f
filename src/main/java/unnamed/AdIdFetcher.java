/*
 * Runnable that starts an AdvertisingIdClient for the context, offers it to zzam, then calls
 * countDown() on zzam.b().
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.zzam;

import java.io.IOException;

public final class AdIdFetcher implements Runnable {
    private Context context;

    public AdIdFetcher(Context context) {
        // Falls back to the given context only when getApplicationContext returns null.
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }
    }

    public final void run() {
        AdvertisingIdClient advertisingIdClient;
        try {
            advertisingIdClient = new AdvertisingIdClient(this.context);
            advertisingIdClient.start();
            // The check and the store happen under the zzam.class lock, so only the first stored
            // client is kept; a later one finds zzam.a() non-null and is finished.
            synchronized (zzam.class) {
                if (zzam.a() == null) {
                    zzam.a(advertisingIdClient);
                } else {
                    advertisingIdClient.finish();
                }
            }
        } catch (GooglePlayServicesNotAvailableException e) {
            zzam.a(true);
        } catch (IOException e) {
        } catch (GooglePlayServicesRepairableException e) {
        }
        // Reached after success and after each of the three caught exceptions.
        zzam.b().countDown();
    }
}
