/*
 * Immutable outcome of an ad request: an allowed flag, an AdRequestStatus and a message, stored as
 * passed without null checks.
 */
package unnamed;

import com.google.android.gms.internal.zzdh;
import com.google.android.gms.internal.zzgd;

@zzgd
public final class AdRequestResult {
    public final boolean allowed;
    public final AdRequestStatus status;
    public final String message;

    public AdRequestResult(zzdh request, boolean allowed, AdRequestStatus status, String message) {
        this.allowed = allowed;
        this.status = status;
        this.message = message;
    }
}
