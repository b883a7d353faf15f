/*
 * Plain JUnit tests of the Wearable listener operations, their response callbacks and the
 * open-channel result. WearableClient implements zzbk and records each call as the method name,
 * the result holder, the listener and the key. Each operation is run twice: on the second run the
 * listener is null, and so is the key, except that the channel operations keep their path. Setting
 * a failed result first hands that status to the result callback, and the run then passes a null
 * listener. The response callbacks hand a holder results built from each response's values, and
 * OpenChannelResultImpl refuses a null status.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.internal.ChannelReceiveFileResponse;
import com.google.android.gms.wearable.internal.ChannelSendFileResponse;
import com.google.android.gms.wearable.internal.RemoveLocalCapabilityResponse;
import com.google.android.gms.wearable.internal.SendMessageResponse;
import com.google.android.gms.wearable.internal.zzbk;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Wearable listener operations, response callbacks and the open-channel result. */
public class WearableOperationsTest {

    /** The Wearable client: it notes each call as (method, result holder, listener, key). */
    static final class WearableClient implements zzbk {
        /**
         * Calls are appended in the order they are made, so the index in the list equals the
         * call's position across all runs.
         */
        final List<List<Object>> calls = new ArrayList<List<Object>>();

        @Override
        public void zza(zza.zzb<Status> holder, CapabilityApi.CapabilityListener listener,
                String capability) {
            // Arrays.asList keeps null elements, so the asserts can see a listener or key that was
            // cleared.
            calls.add(Arrays.asList("zza", holder, listener, capability));
        }

        @Override
        public void zzb(zza.zzb<Status> holder, CapabilityApi.CapabilityListener listener,
                String capability) {
            calls.add(Arrays.asList("zzb", holder, listener, capability));
        }

        @Override
        public void zza(zza.zzb<Status> holder, ChannelApi.ChannelListener listener, String path) {
            // Overloads share the names zza and zzb, so the recorded name together with the
            // argument types tells the calls apart.
            calls.add(Arrays.asList("zza", holder, listener, path));
        }

        @Override
        public void zzb(zza.zzb<Status> holder, ChannelApi.ChannelListener listener, String path) {
            calls.add(Arrays.asList("zzb", holder, listener, path));
        }

        @Override
        public void zza(zza.zzb<Status> holder, DataApi.DataListener listener, IntentFilter[] filters) {
            calls.add(Arrays.asList("zza", holder, listener, filters));
        }
    }

    private final CapabilityApi.CapabilityListener capabilityListener =
            new CapabilityApi.CapabilityListener() { };
    private final ChannelApi.ChannelListener channelListener = new ChannelApi.ChannelListener() { };
    private final DataApi.DataListener dataListener = new DataApi.DataListener() { };

    @Test
    public void addCapabilityListenerCallsTheClientThenDropsTheListener() throws Exception {
        WearableClient client = new WearableClient();
        AddCapabilityListenerOperation operation =
                new AddCapabilityListenerOperation(null, capabilityListener, "flashlight", (byte) 0);
        List<Result> results = new ArrayList<Result>();
        // Collects whatever the operation hands to its result callback.
        operation.setResultCallback(results::add);

        operation.run(client);
        // The client answers through the operation, which is its result holder.
        ((zza.zzb<Status>) client.calls.get(0).get(1)).zzm(Status.zzXP);
        // Running again after the result shows that the listener and the capability were dropped.
        operation.run(client);

        assertEquals(Arrays.asList("zza", operation, capabilityListener, "flashlight"), client.calls.get(0));
        assertEquals(Arrays.asList("zza", operation, null, null), client.calls.get(1));
        // Exactly one result, the status that was passed to zzm.
        assertEquals(List.of(Status.zzXP), results);
    }

    @Test
    public void listenerOperationsCallTheirClientMethodThenDropTheListener() throws Exception {
        WearableClient client = new WearableClient();
        // List equality compares the array by reference, so the asserts pass only if the operation
        // hands over this very array.
        IntentFilter[] filters = new IntentFilter[0];
        WearableCallOperation[] operations = {
            new RemoveCapabilityListenerOperation(null, capabilityListener, "flashlight", (byte) 0),
            new AddChannelListenerOperation(null, channelListener, "/files"),
            new RemoveChannelListenerOperation(null, channelListener, "/files"),
            new AddDataListenerOperation(null, dataListener, filters, (byte) 0),
        };
        // Each operation runs twice, so operation k's calls sit at indices 2k and 2k + 1.
        for (WearableCallOperation operation : operations) {
            operation.run(client);
            operation.run(client);
        }

        assertEquals(Arrays.asList("zzb", operations[0], capabilityListener, "flashlight"),
                client.calls.get(0));
        assertEquals(Arrays.asList("zzb", operations[0], null, null), client.calls.get(1));
        // A channel operation keeps its path.
        assertEquals(Arrays.asList("zza", operations[1], channelListener, "/files"), client.calls.get(2));
        // The second run passes null for the listener but "/files" for the path.
        assertEquals(Arrays.asList("zza", operations[1], null, "/files"), client.calls.get(3));
        assertEquals(Arrays.asList("zzb", operations[2], channelListener, "/files"), client.calls.get(4));
        assertEquals(Arrays.asList("zzb", operations[2], null, "/files"), client.calls.get(5));
        assertEquals(Arrays.asList("zza", operations[3], dataListener, filters), client.calls.get(6));
        assertEquals(Arrays.asList("zza", operations[3], null, null), client.calls.get(7));
    }

    @Test
    public void listenerOperationsFailWithTheStatusAndClearTheListener() throws Exception {
        WearableClient client = new WearableClient();
        // Any status works here; the test checks only that the same instance comes back.
        Status failure = new Status(4000);
        WearableCallOperation[] operations = {
            new AddCapabilityListenerOperation(null, capabilityListener, "flashlight", (byte) 0),
            new RemoveCapabilityListenerOperation(null, capabilityListener, "flashlight", (byte) 0),
            new AddChannelListenerOperation(null, channelListener, "/files"),
            new RemoveChannelListenerOperation(null, channelListener, "/files"),
            new AddDataListenerOperation(null, dataListener, new IntentFilter[0], (byte) 0),
        };
        List<Result> results = new ArrayList<Result>();
        for (WearableCallOperation operation : operations) {
            operation.setResultCallback(results::add);
            // The failure is set before run, so the callback gets it and the client then sees a
            // null listener.
            operation.setFailedResult(failure);
            operation.run(client);
        }

        // One failure for each of the five operations, in order.
        assertEquals(Arrays.asList(failure, failure, failure, failure, failure), results);
        assertEquals(Arrays.asList("zza", operations[0], null, null), client.calls.get(0));
        assertEquals(Arrays.asList("zzb", operations[1], null, null), client.calls.get(1));
        assertEquals(Arrays.asList("zza", operations[2], null, "/files"), client.calls.get(2));
        assertEquals(Arrays.asList("zzb", operations[3], null, "/files"), client.calls.get(3));
        assertEquals(Arrays.asList("zza", operations[4], null, null), client.calls.get(4));
    }

    /** A result holder as the Wearable service is given: it keeps what it is handed. */
    static final class Holder<R> implements zza.zzb<R> {
        /**
         * Holds the last result handed to zzm.
         */
        R result;

        @Override
        public void zzm(R result) {
            this.result = result;
        }
    }

    @Test
    public void responseCallbacksHandResultsBuiltFromTheResponseStatus() {
        Holder<MessageApi.SendMessageResult> message = new Holder<MessageApi.SendMessageResult>();
        // Status code 0 is success, so isSuccess is true, and 17 comes back unchanged as the
        // request id.
        new SendMessageCallback(message).zza(new SendMessageResponse(0, 17));
        assertTrue(message.result.getStatus().isSuccess());
        assertEquals(17, message.result.getRequestId());

        Holder<Status> sent = new Holder<Status>();
        new ChannelSendFileCallback(sent).zza(new ChannelSendFileResponse(8));
        // The response's code 8 is copied into the Status.
        assertEquals(8, sent.result.getStatusCode());

        Holder<Status> received = new Holder<Status>();
        new ChannelReceiveFileCallback(received).zza(new ChannelReceiveFileResponse(13));
        assertEquals(13, received.result.getStatusCode());

        Holder<CapabilityApi.RemoveLocalCapabilityResult> removed =
                new Holder<CapabilityApi.RemoveLocalCapabilityResult>();
        new RemoveLocalCapabilityCallback(removed).zza(new RemoveLocalCapabilityResponse(4006));
        // The result's status carries the response's code unchanged.
        assertEquals(4006, removed.result.getStatus().getStatusCode());
    }

    @Test
    public void openChannelResultCarriesItsStatusAndChannelButRefusesNoStatus() {
        Channel channel = new Channel() { };
        OpenChannelResultImpl result = new OpenChannelResultImpl(Status.zzXP, channel);
        assertSame(Status.zzXP, result.getStatus());
        assertSame(channel, result.getChannel());

        // Construction fails with a null status, not a later call.
        assertThrows(NullPointerException.class, () -> new OpenChannelResultImpl(null, channel));
    }
}
