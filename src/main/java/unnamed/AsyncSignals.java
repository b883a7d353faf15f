/*
 * Wraps a zzaj delegate that is built once by run and lets callers use this object before the
 * delegate exists. Events that arrive early are queued, and flushPending replays them before any
 * later call reaches the delegate. The two string methods block on a one-shot latch until run has
 * finished, while the event methods never wait. run counts the latch down in a finally block, so
 * waiters are released even if building the delegate throws. In that case the delegate stays null.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.ads.internal.client.zzk;
import com.google.android.gms.ads.internal.util.client.zzb;
import com.google.android.gms.ads.internal.zzp;
import com.google.android.gms.internal.zzaj;
import com.google.android.gms.internal.zzam;
import com.google.android.gms.internal.zzbz;
import com.google.android.gms.internal.zzgd;
import com.google.android.gms.internal.zzhk;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@zzgd
public final class AsyncSignals implements zzaj, Runnable {
  // Events received before the delegate exists are queued here and replayed once it is set.
  private final List<Object[]> pendingEvents = new Vector<>();
  private final AtomicReference<zzaj> delegate = new AtomicReference<>();
  private zzp  host;
  /**
   * Counted down once, at the end of run, so awaitInit cannot pass before run has tried to set the
   * delegate.
   */
  private CountDownLatch initLatch;

  public AsyncSignals(zzp host) {
    this.initLatch = new CountDownLatch(1);
    this.host = host;
    // When this check is true, run is handed to zzhk.zza. Otherwise the delegate is built before
    // the constructor returns.
    if (zzk.zzcA().zzgw()) {
      zzhk.zza(this);
    } else {
      run();
    }
  }

  /**
   * Uses the application context only when the zzbz.zztM flag is true and that context is
   * non-null. Otherwise it returns the given context.
   */
  private static Context getAppContext(Context context) {
    if (zzbz.zztM.get().booleanValue()) {
      Context appContext = context.getApplicationContext();
      if (appContext != null) {
        return appContext;
      }
    }
    return context;
  }

  /**
   * An interrupted wait returns false, and callers then answer with an empty string.
   */
  private boolean awaitInit() {
    try {
      this.initLatch.await();
      return true;
    } catch (InterruptedException e) {
      zzb.zzd("Interrupted during GADSignals creation.", e);
    }
    return false;
  }

  /**
   * Replays in arrival order, and only when a delegate is set. A 1-element entry is a MotionEvent
   * and a 3-element entry is three ints. Other lengths are skipped. The queue is held meanwhile, so
   * no event is added during a replay or replayed twice.
   */
  private void flushPending() {
    synchronized (this.pendingEvents) {
      if (!this.pendingEvents.isEmpty()) {
        Iterator<Object[]> pending = this.pendingEvents.iterator();
        while (pending.hasNext()) {
          Object[] event = pending.next();
          if (event.length == 1) {
            this.delegate.get().zza((MotionEvent)event[0]);
          } else if (event.length == 3) {
            this.delegate.get().zza(((Integer)event[0]).intValue(), ((Integer)event[1]).intValue(), ((Integer)event[2]).intValue());
          }
        }
        this.pendingEvents.clear();
      }
    }
  }

  public void run() {
    try  {
      // The flag is true when zzbz.zztU is off; otherwise it copies host.zzpJ.zzGJ.
      boolean z = (!zzbz.zztU.get().booleanValue()) || (this.host.zzpJ.zzGJ);
      this.delegate.set(zzam.zza(this.host.zzpJ.zzGG, getAppContext(this.host.zzpH), z));
    } finally {
      this.initLatch.countDown();
      this.host = null;
    }
  }

  public String zza(Context context, String str) {
    if (awaitInit()) {
      zzaj signals = this.delegate.get();
      if (signals != null) {
        flushPending();
        return signals.zza(getAppContext(context), str);
      }
    }
    // Reached when the wait was interrupted or run left the delegate null.
    return "";
  }

  public void zza(int i1, int i2, int i3) {
    zzaj signals = this.delegate.get();
    if (signals != null) {
      flushPending();
      signals.zza(i1, i2, i3);
    } else {
      // With no delegate yet, the ints are boxed into a 3-element entry for flushPending to
      // replay.
      this.pendingEvents.add(new Object[] { Integer.valueOf(i1), Integer.valueOf(i2), Integer.valueOf(i3) });
    }
  }

  public void zza(MotionEvent motionEvent) {
    zzaj signals = this.delegate.get();
    if (signals != null) {
      flushPending();
      signals.zza(motionEvent);
    } else {
      this.pendingEvents.add(new Object[] { motionEvent });
    }
  }

  public String zzb(Context context) {
    if (awaitInit()) {
      zzaj signals = this.delegate.get();
      if (signals != null) {
        flushPending();
        return signals.zzb(getAppContext(context));
      }
    }
    return "";
  }
}
