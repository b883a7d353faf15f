// Stand-in for Google Play services 7.x Wearable: a capability as it arrives from the service, known
// by its name.
package com.google.android.gms.wearable.internal;

public class CapabilityInfoParcelable {
    private final String name;

    public CapabilityInfoParcelable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
