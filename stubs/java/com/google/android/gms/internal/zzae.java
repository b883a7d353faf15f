// Stand-in for Google Play services 7.x: zzae, the Tag Manager key names; toString gives the key
// as it appears in a container.
package com.google.android.gms.internal;

import java.util.Locale;

public enum zzae {
    PUSH_AFTER_EVALUATE;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
