// Stand-in for Google Play services 7.x: the result of an API call still to come, handed to a
// callback once it is there.
package com.google.android.gms.common.api;

public interface PendingResult<R extends Result> {
    void setResultCallback(ResultCallback<? super R> callback);
}
