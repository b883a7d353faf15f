/*
 * Checks App Invites calls, their Binder proxy, App State callbacks and typed API calls under
 * Robolectric, using small local classes: a holder that keeps what it is handed, an invite client
 * that answers each request at once with a fixed status, and a Binder that records each
 * transaction. Calls run against the client and hand the answered status to a registered result
 * callback. The proxy is checked on the wire by reading its parcel back in write order. The
 * callbacks are checked to reject a null holder and to build results whose release closes their
 * DataHolder. Failed results are produced through setFailedResult.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.zziw;
import com.google.android.gms.internal.zzix;
import com.google.android.gms.internal.zziy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** App State callbacks, App Invites calls and service proxy, typed API calls. */
@RunWith(RobolectricTestRunner.class)
public class AppStateAndInvitesTest {

    /** A result holder as the services are given: it keeps what it is handed. */
    static final class Holder<R> implements zza.zzb<R> {
        /**
         * Holds only the latest result, and stays null until zzm is called.
         */
        R result;

        @Override
        public void zzm(R result) {
            this.result = result;
        }
    }

    /** The App Invites client: it notes each request and answers it with the given status. */
    static final class InviteClient implements zzix {
        /**
         * Each entry is the method name plus the id, so a test can tell which of the two requests
         * a call made.
         */
        final List<String> requests = new ArrayList<String>();
        final Status answer;

        InviteClient(Status answer) {
            this.answer = answer;
        }

        @Override
        public void zza(zziy callback, String invitationId) {
            requests.add("zza " + invitationId);
            // The callback is answered synchronously, so the result exists by the time run
            // returns.
            callback.zzc(answer);
        }

        @Override
        public void zzb(zziy callback, String invitationId) {
            requests.add("zzb " + invitationId);
            callback.zzc(answer);
        }
    }

    @Test
    public void updateCallRunsItsRequestOnTheClientAndTakesTheAnsweredStatus() throws Exception {
        // zziw and the null second argument are passed as given; only the id and the client matter
        // to the asserts.
        InviteClient client = new InviteClient(Status.zzXP);
        AppInviteUpdateCall call = new AppInviteUpdateCall(new zziw(), null, "invitation-1");
        List<Status> results = new ArrayList<Status>();
        call.setResultCallback(results::add);

        // The update call sends its request through the client's zza.
        call.run(client);

        assertEquals(List.of("zza invitation-1"), client.requests);
        assertSame(Status.zzXP, results.get(0));
    }

    @Test
    public void removeCallAndStatusCallbackHandTheStatusOn() throws Exception {
        // The non-success code 13 shows that the status is passed on as it is, not replaced by a
        // success.
        Status answer = new Status(13);
        InviteClient client = new InviteClient(answer);
        AppInviteRemoveCall call = new AppInviteRemoveCall(new zziw(), null, "invitation-2");
        List<Status> results = new ArrayList<Status>();
        call.setResultCallback(results::add);

        call.run(client);

        assertEquals(List.of("zzb invitation-2"), client.requests);
        assertSame(answer, results.get(0));

        Holder<Status> holder = new Holder<Status>();
        // StatusCallback forwards the status object itself to the holder.
        new StatusCallback(holder).zza(answer);
        assertSame(answer, holder.result);
    }

    /** The remote end of the service: it keeps what each transaction carried. */
    static final class RemoteService extends Binder {
        final List<String> transactions = new ArrayList<String>();
        final List<IBinder> callbacks = new ArrayList<IBinder>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws SecurityException unless the token written first is this
            // descriptor, so a proxy with a wrong token fails here.
            data.enforceInterface("com.google.android.gms.appinvite.internal.IAppInviteService");
            // Reads follow the proxy's write order: the callback binder first, then the invitation
            // id.
            callbacks.add(data.readStrongBinder());
            transactions.add(code + " " + data.readString());
            // Writes the no-exception marker that a reply is expected to start with.
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void serviceProxyWritesTokenCallbackBinderAndIdUnderItsCode() throws Exception {
        RemoteService remote = new RemoteService();
        AppInviteServiceProxy proxy = new AppInviteServiceProxy(remote);
        zziy callback = new zziy.zza() {
            @Override
            public void zzc(Status status) {
            }
        };

        // zzb goes out as code 1 and zza as code 2.
        proxy.zzb(callback, "invitation-3");
        // A null callback is written as a null binder, as the second recorded callback shows.
        proxy.zza(null, "invitation-4");

        assertSame(remote, proxy.asBinder());
        assertEquals(List.of("1 invitation-3", "2 invitation-4"), remote.transactions);
        assertSame(callback.asBinder(), remote.callbacks.get(0));
        assertNull(remote.callbacks.get(1));
    }

    @Test
    public void appStateCallbacksRefuseANullHolder() {
        String message = "Result holder must not be null";
        assertEquals(message,
                assertThrows(NullPointerException.class, () -> new AppStateCallback(null)).getMessage());
        assertEquals(message,
                assertThrows(NullPointerException.class, () -> new AppStateDeleteCallback(null)).getMessage());
        assertEquals(message,
                assertThrows(NullPointerException.class, () -> new AppStateListCallback(null)).getMessage());
    }

    @Test
    public void appStateCallbacksHandTheHolderTheirResults() {
        // The holder's own status is 0, but the loaded result reports the 3 passed to zza, so this
        // callback takes its status from the argument.
        DataHolder state = new DataHolder(new Object[] {"state"}, 0);
        Holder<AppStateManager.StateResult> loaded = new Holder<AppStateManager.StateResult>();
        new AppStateCallback(loaded).zza(3, state);
        assertEquals(3, loaded.result.getStatus().getStatusCode());
        loaded.result.release();
        assertTrue(state.isClosed());

        Holder<AppStateManager.StateDeletedResult> deleted = new Holder<AppStateManager.StateDeletedResult>();
        // Status 0 counts as success, and 2 becomes the state key.
        new AppStateDeleteCallback(deleted).zzg(0, 2);
        assertTrue(deleted.result.getStatus().isSuccess());
        assertEquals(2, deleted.result.getStateKey());

        DataHolder states = new DataHolder(new Object[] {"a", "b", "c"}, 4);
        Holder<AppStateManager.StateListResult> list = new Holder<AppStateManager.StateListResult>();
        // This callback instead takes status 4 from the holder itself, and its buffer has one
        // entry per row, three here.
        new AppStateListCallback(list).zza(states);
        assertEquals(4, list.result.getStatus().getStatusCode());
        assertEquals(3, list.result.getStateBuffer().getCount());
        list.result.release();
        assertTrue(states.isClosed());
    }

    /** Fails the call as its base does and returns the failed result it built. */
    private static Result failedResultOf(zza.zza call, Status failure) {
        List<Result> results = new ArrayList<Result>();
        call.setResultCallback(results::add);
        call.setFailedResult(failure);
        return results.get(0);
    }

    @Test
    public void typedCallsBuildTheirFailedResults() {
        // The zza overrides are empty because no call is ever run; only the failed-result path is
        // used.
        Status failure = new Status(8);

        assertSame(failure, failedResultOf(new TypedApiCall<Status>(null) {
            @Override
            protected void zza(Api.Client client) {
            }
        }, failure));

        assertSame(failure, failedResultOf(new StatusPendingResult(null, (byte) 0) {
            @Override
            protected void zza(Api.Client client) {
            }
        }, failure));

        // FailingPendingResult wraps the failure in a FailedStatusResult whose local endpoint name
        // is null.
        FailedStatusResult advertising = (FailedStatusResult) failedResultOf(
                new FailingPendingResult(null, (byte) 0) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure);
        assertSame(failure, advertising.getStatus());
        assertNull(advertising.getLocalEndpointName());
    }
}
