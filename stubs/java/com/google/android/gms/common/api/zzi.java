// Stand-in for Google Play services 7.x: holds a listener and calls a notifier (zzi.zzb) with it.
// Here it calls at once on the calling thread.
package com.google.android.gms.common.api;

public final class zzi<L> {
    private final L listener;

    public zzi(L listener) {
        this.listener = listener;
    }

    public void zza(zzb<? super L> notifier) {
        notifier.zzn(listener);
    }

    public interface zzb<L> {
        void zzn(L listener);
    }
}
