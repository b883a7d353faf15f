// Stand-in for Google Play services 7.x: the status of an API call. It keeps its code; code 0
// (zzXP) is success. A status is itself a result.
package com.google.android.gms.common.api;

public final class Status implements Result {
    public static final Status zzXP = new Status(0);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
