/*
 * Immutable width and height pair, stored exactly as passed with no range or sign checks.
 */
package unnamed;

import com.google.android.gms.internal.zzbk;
import com.google.android.gms.internal.zzgd;

@zzgd
public final class ViewDimensions {
    public final int width;
    public final int height;

    public ViewDimensions(zzbk adSizeParcel, int width, int height) {
        this.width = width;
        this.height = height;
    }
}
