// Stand-in for com.google.android.gms.internal.zzhk of Google Play services 7.x: runs ads work
// off the calling thread.
package com.google.android.gms.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class zzhk {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "AdWorker");
        thread.setDaemon(true);
        return thread;
    });

    private zzhk() {
    }

    public static void zza(Runnable task) {
        EXECUTOR.execute(task);
    }
}
