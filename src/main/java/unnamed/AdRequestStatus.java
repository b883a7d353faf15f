package unnamed;

import com.google.android.gms.internal.zzgd;

/**
 * Status an AdRequestResult carries. Callers use only the type, so it holds nothing.
 */
@zzgd
public final class AdRequestStatus {
}
