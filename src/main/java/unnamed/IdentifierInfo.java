/*
 * Mutable holder pairing an identifier string with a limit-ad-tracking flag; both fields are
 * public.
 */
package unnamed;

import com.google.android.gms.internal.zzam;

public final class IdentifierInfo {
    public String id;
    public boolean limitAdTracking;

    public IdentifierInfo(zzam info, String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
