// Stand-in for Google Play services 7.x: names an API that a GoogleApiClient is to reach; declares
// the client of an API and the key that names a client for its calls.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The connection to an API that its calls run on. */
    public interface Client {
    }

    /** Names the kind of client that an API call runs on. */
    public static final class zzc<C extends Client> {
    }
}
