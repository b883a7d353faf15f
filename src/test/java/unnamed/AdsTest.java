/*
 * Exercises ads helpers one at a time under Robolectric: binder proxies that write an interface
 * token and arguments to a remote and read a binder back, a forwarder that relays banner events to
 * a mediation listener, a fetcher that keeps an advertising-id client in static state behind zzam
 * and counts down a latch, a signal collector that renders fed events as a key=value string, a
 * hash that encodes fed bytes in URL-safe Base64, and a protobuf writer. Each test builds its own
 * objects, except the ad-id test, whose three fetches must run in the order shown because they
 * share the static client.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.zzp;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.dynamic.zzd;
import com.google.android.gms.internal.zzam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Ads proxies, listeners, ids, signals, hashing and proto writing. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Gives a proxy an object whose asBinder returns exactly the given binder, so the tests can
     * check that this very binder goes into the parcel.
     */
    private static zzd wrap(IBinder binder) {
        return new zzd() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Test
    public void creatorProxiesSendTokenAndArgumentsAndReadBackTheBinder() throws Exception {
        Binder view = new Binder();
        Binder delegate = new Binder();
        List<Object> received = new ArrayList<>();

        // The lambda reads the arguments back in the order the proxy wrote them; the code and
        // flags checks below show zzc uses transaction code 1 as a two-way call, since flags 0
        // lacks FLAG_ONEWAY.
        RecordingRemote overlay = new RecordingRemote(
                "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator",
                data -> received.add(data.readStrongBinder()));
        // Getting the same remote back shows the proxy returns the binder read from the reply.
        assertSame(overlay, new AdOverlayCreatorProxy(overlay).zzc(wrap(view)));
        assertEquals(1, overlay.code);
        assertEquals(0, overlay.flags);

        RecordingRemote purchase = new RecordingRemote(
                "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManagerCreator",
                data -> received.add(data.readStrongBinder()));
        // Passing null adds a null binder to received, the second entry of the expected list.
        assertSame(purchase, new InAppPurchaseCreatorProxy(purchase).zzd(null));

        // Three binders and then an int are read, so the expected tail view, delegate, null, 7
        // follows the argument order of zza.
        RecordingRemote nativeAd = new RecordingRemote(
                "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator",
                data -> received.addAll(Arrays.asList(data.readStrongBinder(),
                        data.readStrongBinder(), data.readStrongBinder(), data.readInt())));
        assertSame(nativeAd,
                new NativeAdViewCreatorProxy(nativeAd).zza(wrap(view), wrap(delegate), null, 7));

        // A null wrapper goes out as a null binder.
        assertEquals(Arrays.asList(view, null, view, delegate, null, 7), received);
    }

    @Test
    public void bannerEventsReachTheMediationListenerWithTheAdapter() {
        CustomEventAdapter adapter = new CustomEventAdapter();
        List<String> events = new ArrayList<>();
        MediationBannerListener listener = new MediationBannerListener() {
            @Override
            public void onAdLoaded(MediationBannerAdapter a) {
                // The adapter already holds the loaded view when the listener is told.
                events.add("loaded " + (a == adapter) + " "
                        + ((CustomEventAdapter) a).getBannerView().getTag());
            }

            @Override
            public void onAdFailedToLoad(MediationBannerAdapter a, int errorCode) {
                events.add("failed " + (a == adapter) + " " + errorCode);
            }

            @Override
            public void onAdOpened(MediationBannerAdapter a) {
                events.add("opened " + (a == adapter));
            }

            @Override
            public void onAdClosed(MediationBannerAdapter a) {
                events.add("closed " + (a == adapter));
            }

            @Override
            public void onAdLeftApplication(MediationBannerAdapter a) {
                events.add("left " + (a == adapter));
            }

            @Override
            public void onAdClicked(MediationBannerAdapter a) {
                events.add("clicked " + (a == adapter));
            }
        };
        // The tag lets onAdLoaded prove that the adapter's banner view is the one handed to the
        // forwarder.
        View banner = new View(RuntimeEnvironment.getApplication());
        banner.setTag("banner");

        // Each forwarder call reaches the listener method of the same name with the adapter as its
        // first argument, and the recorded order matches the call order.
        BannerListenerForwarder forwarder = new BannerListenerForwarder(adapter, listener);
        forwarder.onAdLoaded(banner);
        forwarder.onAdOpened();
        forwarder.onAdClicked();
        forwarder.onAdLeftApplication();
        forwarder.onAdClosed();
        // The error code 3 is passed through unchanged.
        forwarder.onAdFailedToLoad(3);

        assertEquals(Arrays.asList("loaded true banner", "opened true", "clicked true",
                "left true", "closed true", "failed true 3"), events);
    }

    @Test
    public void adIdIsFetchedOnceAndTheLatchCountsDownAlsoWithoutServices() {
        Application app = RuntimeEnvironment.getApplication();

        // Services missing: no client is kept, and waiters are released anyway.
        new AdIdFetcher(app).run();
        assertNull(zzam.a());
        assertEquals(0, zzam.b().getCount());

        // Installing a package under this name makes the services look present, so the next fetch
        // keeps a client.
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(services);
        new AdIdFetcher(app).run();
        AdvertisingIdClient first = zzam.a();
        // A second fetch, with a client already stored, must not replace it.
        new AdIdFetcher(app).run();

        // The first client stays; the later one is finished, releasing its service connection.
        assertSame(first, zzam.a());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void asyncSignalsGatherTheEventsFedBeforeAndAfterTheyAreReady() {
        Application app = RuntimeEnvironment.getApplication();
        // The version string and flag given to VersionInfo come back as v= and f= in the output.
        AsyncSignals signals = new AsyncSignals(new zzp(app, new zzp.VersionInfo("afma-7", false)));

        // Recorded as t=1,2,3, in the order given.
        signals.zza(1, 2, 3);
        // A down event at 10,20 is written m=0@10,20: the action code 0 of ACTION_DOWN, then its
        // coordinates.
        signals.zza(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0));

        // Fields come in the fixed order v, p, f, t, m, q, joined by semicolons, and q carries the
        // label passed here.
        assertEquals("v=afma-7;p=" + app.getPackageName() + ";f=false;t=1,2,3;m=0@10,20;q=click",
                signals.zza(app, "click"));
    }

    @Test
    public void hashManagerGivesUrlSafeBase64OfWhatItWasFed() throws Exception {
        HashManager hash = new HashManager();
        // Updates concatenate, so five bytes are hashed: fb ff bf 61 62.
        hash.update(new byte[] {(byte) 0xfb, (byte) 0xff});
        hash.update(new byte[] {(byte) 0xbf, 'a', 'b'});

        // Worked example: fb ff bf splits into the 6-bit groups 62, 63, 62, 63, which the URL-safe
        // alphabet writes as -_-_ where standard Base64 would give +/+/; the trailing ab becomes
        // YWI with one = of padding, so padding is kept.
        assertEquals("-_-_YWI=", hash.toString());
    }

    @Test
    public void protoWriterReturnsTheFieldsWritten() throws Exception {
        ProtoWriter writer = new ProtoWriter(0);
        // Field 1 as a varint: tag 1<<3|0 = 0x08, and 150 needs two varint bytes, 0x96 (its low
        // seven bits 0x16 with the continuation bit set) and then 0x01.
        writer.writeLong(1, 150);
        // Field 2 as length-delimited: tag 2<<3|2 = 0x12, length 2, then the two ASCII bytes.
        writer.writeString(2, "hi");

        // Only the seven bytes written come back, not the writer's whole buffer.
        byte[] written = writer.toByteArray();
        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i'}, written);

        // A full buffer comes back whole: tag, two-byte length and 236 bytes fill 239.
        writer.reset();
        // Because of the reset, the earlier fields are gone, so only this field's 236 zero bytes
        // and its header count.
        writer.writeString(2, new String(new byte[236], StandardCharsets.US_ASCII));
        assertEquals(239, writer.toByteArray().length);
    }
}
