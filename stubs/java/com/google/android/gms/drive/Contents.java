// Stand-in for Google Play services 7.x Drive: the opened contents of a file. Here it only knows
// whether it was closed.
package com.google.android.gms.drive;

public final class Contents {
    private boolean closed;

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
