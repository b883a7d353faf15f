// Stand-in for com.google.android.gms.common.internal.zzi of Google Play services 7.x (the base
// of a service client): zza(callback) delivers a callback to its listener, and zzc is the base of
// those callbacks.
package com.google.android.gms.common.internal;

public abstract class zzi<T> {

    /** Delivers the callback: its listener is handed to zzr, then zznP runs. */
    public void zza(zzc<?> callback) {
        callback.deliver();
    }

    public abstract class zzc<TListener> {
        private final TListener listener;

        public zzc(TListener listener) {
            this.listener = listener;
        }

        protected abstract void zzr(TListener listener);

        protected abstract void zznP();

        private void deliver() {
            zzr(listener);
            zznP();
        }
    }
}
