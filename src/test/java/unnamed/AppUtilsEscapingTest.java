/*
 * Checks AppUtils.applyValueEscaping on wrapped Tag Manager values. Codes 3 and 12 turn a string's
 * spaces and plus signs into percent escapes, as in URIs. Codes 1 and 11, or a number under code
 * 12, hand back the very same wrapper object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.zzag;
import com.google.android.gms.tagmanager.zzbw;
import com.google.android.gms.tagmanager.zzdf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Value escaping through AppUtils.applyValueEscaping. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsEscapingTest {

    @Test
    public void uriEscapingEncodesSpacesAndPlusAndSkipsOtherTypes() {
        zzbw<zzag.zza> escaped =
                AppUtils.applyValueEscaping(new zzbw<>(zzdf.zzI("a b+c"), true), 3, 12);

        assertEquals("a%20b%2Bc", zzdf.zzg(escaped.getObject()));
        // The true flag the input wrapper was built with is expected on the escaped result too.
        assertTrue(escaped.zzza());
    }

    @Test
    public void otherTypesAndNonStringsAreLeftAsTheyAre() {
        zzbw<zzag.zza> string = new zzbw<>(zzdf.zzI("a b"), false);
        zzbw<zzag.zza> number = new zzbw<>(zzdf.zzI(7L), false);

        assertSame(string, AppUtils.applyValueEscaping(string, 1, 11));
        assertSame(number, AppUtils.applyValueEscaping(number, 12));
    }
}
