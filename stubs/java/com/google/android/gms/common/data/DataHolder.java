// Stand-in for Google Play services 7.x: the rows a data call returns, with its status code. The
// rows are kept as given; closing marks the holder closed.
package com.google.android.gms.common.data;

public final class DataHolder {
    private final Object[] rows;
    private final int statusCode;
    private boolean closed;

    public DataHolder(Object[] rows, int statusCode) {
        this.rows = rows;
        this.statusCode = statusCode;
    }

    public static DataHolder empty(int statusCode) {
        return new DataHolder(new Object[0], statusCode);
    }

    public static DataHolder zzbi(int statusCode) {
        return empty(statusCode);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCount() {
        return rows.length;
    }

    public Object getRow(int position) {
        return rows[position];
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
