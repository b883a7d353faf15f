// Stand-in for Google Play services 7.x: names an API that a GoogleApiClient is to reach.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
