/*
 * Immutable pair of two strings, first and second, stored as given without checks.
 */
package unnamed;

import com.google.android.gms.internal.zzgd;

@zzgd
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
