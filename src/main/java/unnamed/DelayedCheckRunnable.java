/*
 * When run, it sets owner.a to false, passes the current elapsed-realtime clock to owner.zzz and
 * hands the boolean result to owner.zzQ.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.cast.internal.zzc;

public final class DelayedCheckRunnable implements Runnable {
    private zzc owner;

    private DelayedCheckRunnable(zzc owner) {
        this.owner = owner;
    }

    // The byte parameter only distinguishes this accessible constructor from the private one.
    public DelayedCheckRunnable(zzc owner, byte ignored) {
        this(owner);
    }

    public void run() {
        this.owner.a = false;
        // elapsedRealtime counts from boot and ignores wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean requestsRemaining = this.owner.zzz(elapsedRealtime);
        this.owner.zzQ(requestsRemaining);
    }

}
