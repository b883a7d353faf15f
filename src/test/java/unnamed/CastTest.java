/*
 * Tests Cast and Maps glue classes under Robolectric. CastChannel sends through the static
 * Cast.CastApi, which answerSendsWith swaps for a lambda that records each message and answers
 * with a fixed Status. The @After method puts the default back. A failed send reaches a
 * MediaChannelOperation only because the test first registers the operation's callback with the
 * player under the request id, so track must come before the channel's zza. The other tests drive
 * the operation's callback directly and check the queue lookup, the delayed check, the map
 * callback wrapper and a status-only connection result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Cast channel, media channel results, media queue, delayed checks, map callbacks. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * Captured when the test object is built, so restoreSession can undo answerSendsWith's change
     * to the static field.
     */
    private final Cast.CastApi defaultSession = Cast.CastApi;
    /**
     * Each entry is the namespace, a space and the message, in send order.
     */
    private final List<String> sent = new ArrayList<String>();

    @After
    public void restoreSession() {
        Cast.CastApi = defaultSession;
    }

    /** A cast session that keeps the messages sent on it and answers each with the given status. */
    private void answerSendsWith(Status answer) {
        // The stub ignores the client and returns a result whose callback receives the fixed
        // answer at once, with no real device involved.
        Cast.CastApi = (client, namespace, message) -> {
            sent.add(namespace + " " + message);
            return callback -> callback.onResult(answer);
        };
    }

    private static MediaChannelOperation newOperation() {
        // A null argument and an empty zza are enough, because the tests use only the operation's
        // callback and its result delivery.
        return new MediaChannelOperation(null) {
            @Override
            protected void zza(Api.Client client) {
            }
        };
    }

    @Test
    public void failedSendFinishesThePlayersRequestWithItsStatus() throws Exception {
        answerSendsWith(new Status(2100));
        RemoteMediaPlayer player = new RemoteMediaPlayer();
        CastChannel channel = new CastChannel(player);
        channel.apiClient = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).build();
        MediaChannelOperation operation = newOperation();
        List<Result> results = new ArrayList<Result>();
        operation.setResultCallback(results::add);
        // zzlu hands out request ids, and the first one from a new channel is 1, as asserted
        // below.
        long requestId = channel.zzlu();
        // Registering the operation's callback under this id is what lets the failed send be
        // routed back to it.
        RemoteMediaPlayer.g(player).track(requestId, operation.callback);

        channel.zza("urn:x-cast:com.google.cast.media", "{\"type\":\"PLAY\"}", requestId, null);

        assertEquals(1L, requestId);
        assertEquals(List.of("urn:x-cast:com.google.cast.media {\"type\":\"PLAY\"}"), sent);
        // The send's status, 2100, becomes the result's status, with no custom data attached.
        RemoteMediaPlayer.MediaChannelResult result = (RemoteMediaPlayer.MediaChannelResult) results.get(0);
        assertEquals(2100, result.getStatus().getStatusCode());
        assertNull(result.getCustomData());
    }

    @Test
    public void castChannelNeedsAClientAndLeavesSuccessfulSendsToTheReceiver() throws Exception {
        answerSendsWith(Status.zzXP);
        RemoteMediaPlayer player = new RemoteMediaPlayer();
        CastChannel channel = new CastChannel(player);
        // Without an apiClient the channel throws before sending, so nothing is recorded for this
        // call.
        IOException noClient = assertThrows(IOException.class, () -> channel.zza("ns", "m", 1L, null));
        assertEquals("No GoogleApiClient available", noClient.getMessage());

        channel.apiClient = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).build();
        MediaChannelOperation operation = newOperation();
        List<Result> results = new ArrayList<Result>();
        operation.setResultCallback(results::add);
        RemoteMediaPlayer.g(player).track(2L, operation.callback);
        channel.zza("ns", "m", 2L, null);

        assertEquals(List.of("ns m"), sent);
        // A successful send delivers no result yet. The answer is left to a later message from the
        // receiver.
        assertTrue(results.isEmpty());
    }

    @Test
    public void mediaChannelOperationGivesResultsFromChannelCallbacks() throws Exception {
        MediaChannelOperation operation = newOperation();
        List<RemoteMediaPlayer.MediaChannelResult> results =
                new ArrayList<RemoteMediaPlayer.MediaChannelResult>();
        operation.setResultCallback(result -> results.add((RemoteMediaPlayer.MediaChannelResult) result));
        JSONObject customData = new JSONObject().put("track", 3);

        // A JSONObject passed to zza becomes the result's custom data. Any other object, here a
        // string, leaves custom data null.
        operation.callback.zza(1L, 0, customData);
        operation.callback.zza(2L, 0, "not a JSON object");
        // zzy yields status 2103 with no data. setFailedResult passes its own status, 2004,
        // through unchanged.
        operation.callback.zzy(3L);
        operation.setFailedResult(new Status(2004));

        assertTrue(results.get(0).getStatus().isSuccess());
        assertSame(customData, results.get(0).getCustomData());
        assertNull(results.get(1).getCustomData());
        assertEquals(2103, results.get(2).getStatus().getStatusCode());
        assertNull(results.get(2).getCustomData());
        assertEquals(2004, results.get(3).getStatus().getStatusCode());
        assertNull(results.get(3).getCustomData());
    }

    @Test
    public void mediaQueueAnswersFromItsLoadedItems() {
        MediaQueue queue = new MediaQueue(new MediaStatus());
        MediaQueueItem first = new MediaQueueItem(11);
        MediaQueueItem second = new MediaQueueItem(12);
        MediaQueueItem sameIdAsFirst = new MediaQueueItem(11);

        // Id 11 is loaded twice. getCount still counts all three items, while getItemById returns
        // the later one.
        queue.loadItems(new MediaQueueItem[] {first, second, sameIdAsFirst});

        assertEquals(3, queue.getCount());
        assertSame(second, queue.getItemById(12));
        assertSame(sameIdAsFirst, queue.getItemById(11));
        // An id that was never loaded gives null rather than throwing.
        assertNull(queue.getItemById(99));
    }

    @Test
    public void delayedCheckRunsTheOwnersCheckAtTheCurrentTime() {
        final List<Object> seen = new ArrayList<Object>();
        zzc owner = new zzc() {
            @Override
            public boolean zzz(long now) {
                // Although a was set true before run, the check records false, so run clears the
                // flag before calling zzz.
                seen.add(a);
                seen.add(now);
                return true;
            }

            @Override
            public void zzQ(boolean remaining) {
                seen.add(remaining);
            }
        };
        owner.a = true;

        // run passes the current elapsedRealtime to zzz and then hands zzz's true to zzQ. The
        // Robolectric clock does not advance, so the recorded time equals the one read in the
        // assertion.
        new DelayedCheckRunnable(owner, (byte) 0).run();

        assertEquals(List.of(false, SystemClock.elapsedRealtime(), true), seen);
    }

    @Test
    public void cancelableCallbackWrapperPassesFinishAndCancelOn() {
        final List<String> events = new ArrayList<String>();
        CancelableCallbackWrapper wrapper = new CancelableCallbackWrapper(new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });

        // Each call is forwarded once, in order, to the wrapped callback.
        wrapper.onFinish();
        wrapper.onCancel();

        assertEquals(List.of("finish", "cancel"), events);
    }

    @Test
    public void applicationConnectionResultFromAStatusAloneCarriesNoApplication() {
        Status failure = new Status(2005);
        // Built from a Status alone, every other getter gives null or false.
        Cast.ApplicationConnectionResult result = new ApplicationConnectionResultImpl(failure);

        assertSame(failure, result.getStatus());
        assertNull(result.getApplicationMetadata());
        assertNull(result.getApplicationStatus());
        assertNull(result.getSessionId());
        assertFalse(result.getWasLaunched());
    }
}
