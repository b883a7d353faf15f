/*
 * Checks how games callbacks turn a loaded DataHolder into results or listener calls, and what
 * result each base call builds when it is failed with a status. BufferedInvitation and Listener
 * are small doubles: the first always returns the same frozen copy, and the second records each
 * invitation or removed id it is told, in call order. Every failure case goes through
 * failedResultOf, which registers a collecting callback, fails the call with the given status and
 * returns the one result that was collected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zza;
import com.google.android.gms.common.api.zzi;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.quest.Quests;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Games failed results, invitation callbacks and events. */
public class GamesTest {

    /** An invitation in a buffer; freezing it gives a copy of its own. */
    static final class BufferedInvitation implements Invitation {
        /**
         * A single lambda instance, so a test can check by identity that a listener got this
         * frozen copy rather than the buffered invitation.
         */
        final Invitation frozen = () -> null;

        @Override
        public Invitation freeze() {
            return frozen;
        }
    }

    /** A listener that notes what it is told. */
    static final class Listener implements OnInvitationReceivedListener {
        /**
         * Invitations and removed ids share one list, so a single equality check covers both kinds
         * and their order.
         */
        final List<Object> told = new ArrayList<Object>();

        @Override
        public void onInvitationReceived(Invitation invitation) {
            told.add(invitation);
        }

        @Override
        public void onInvitationRemoved(String invitationId) {
            told.add(invitationId);
        }
    }

    @Test
    public void loadInvitationsCallbackHandsTheHolderTheLoadedInvitations() {
        List<Invitations.LoadInvitationsResult> results = new ArrayList<Invitations.LoadInvitationsResult>();
        LoadInvitationsCallback callback = new LoadInvitationsCallback(results::add);
        BufferedInvitation invitation = new BufferedInvitation();
        // Two invitations under status code 0, which the result later reports as success.
        DataHolder loaded = new DataHolder(new Object[] {invitation, new BufferedInvitation()}, 0);

        // zzp hands the holder to the callback, which passes exactly one result to the list's add
        // method.
        callback.zzp(loaded);

        Invitations.LoadInvitationsResult result = results.get(0);
        assertTrue(result.getStatus().isSuccess());
        assertEquals(2, result.getInvitations().getCount());
        // Index 0 gives back the stored object itself, not a frozen copy.
        assertSame(invitation, result.getInvitations().get(0));
        // Releasing the result must close the DataHolder it was built on.
        result.release();
        assertTrue(loaded.isClosed());
        // A null holder is refused at construction, with this exact message.
        NullPointerException noHolder =
                assertThrows(NullPointerException.class, () -> new LoadInvitationsCallback(null));
        assertEquals("Holder must not be null", noHolder.getMessage());
    }

    @Test
    public void invitationCallbacksNotifyTheListenerOfTheFirstInvitationAndOfRemovals() {
        Listener listener = new Listener();
        InvitationCallbacks callbacks =
                new InvitationCallbacks(new zzi<OnInvitationReceivedListener>(listener));
        BufferedInvitation first = new BufferedInvitation();
        DataHolder received = new DataHolder(new Object[] {first, new BufferedInvitation()}, 0);
        DataHolder none = new DataHolder(new Object[0], 0);

        // From a non-empty holder only the first invitation reaches the listener, as its frozen
        // copy; the empty holder notifies nothing.
        callbacks.zzq(received);
        callbacks.zzq(none);
        callbacks.onInvitationRemoved("invitation-9");

        // Exactly two entries are expected, so neither the second buffered invitation nor the
        // empty holder may produce a call, and both holders must still be closed.
        assertEquals(List.of(first.frozen, "invitation-9"), listener.told);
        assertTrue(received.isClosed());
        assertTrue(none.isClosed());
    }

    /** Fails the call as its base does and returns the failed result it built. */
    private static Result failedResultOf(zza.zza call, Status failure) {
        List<Result> results = new ArrayList<Result>();
        call.setResultCallback(results::add);
        call.setFailedResult(failure);
        // The failed result carries the very Status instance that was passed in.
        assertSame(failure, results.get(0).getStatus());
        return results.get(0);
    }

    @Test
    public void failedCallsGiveTheStatusWithNoItemsOrEmptyBuffers() {
        // Each call below is an anonymous subclass with an empty zza, so only the failed-result
        // path runs, and null and 0 are handed straight to the base constructors.
        Status failure = new Status(6);

        // A failed accept yields no quest.
        assertNull(((Quests.AcceptQuestResult) failedResultOf(
                new AcceptQuestBaseCall(null, (byte) 0) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure)).getQuest());

        Quests.ClaimMilestoneResult claimed = (Quests.ClaimMilestoneResult) failedResultOf(
                new ClaimMilestoneImpl(null, (byte) 0) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure);
        // A failed milestone claim has neither a milestone nor a quest.
        assertNull(claimed.getMilestone());
        assertNull(claimed.getQuest());

        Quests.LoadQuestsResult quests = (Quests.LoadQuestsResult) failedResultOf(
                new LoadQuestsImpl(null, (byte) 0) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure);
        // List results get an empty buffer rather than null, so getCount returns 0 and release can
        // still be called.
        assertEquals(0, quests.getQuests().getCount());
        quests.release();

        Players.LoadPlayersResult players = (Players.LoadPlayersResult) failedResultOf(
                new LoadPlayersBaseCall(null, (byte) 0) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure);
        assertEquals(0, players.getPlayers().getCount());
        players.release();

        Leaderboards.LoadScoresResult scores = (Leaderboards.LoadScoresResult) failedResultOf(
                new LoadScoresBaseCall(null, (byte) 0) {
                    @Override
                    protected void zza(Api.Client client) {
                    }
                }, failure);
        // Failed scores have no leaderboard but do have an empty score buffer.
        assertNull(scores.getLeaderboard());
        assertEquals(0, scores.getScores().getCount());
        scores.release();
    }
}
