// Stand-in for Google Play services 7.x Cast: a channel that checks its requests for time-outs. a
// is set while a check is scheduled; zzz(now) checks at time now and tells whether requests
// remain; zzQ(remaining) schedules the next check.
package com.google.android.gms.cast.internal;

public abstract class zzc {
    public boolean a;

    public abstract boolean zzz(long now);

    public abstract void zzQ(boolean remaining);
}
