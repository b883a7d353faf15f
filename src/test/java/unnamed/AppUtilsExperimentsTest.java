/*
 * Drives AppUtils.pushSupplementalExperiments against a real DataLayer. A supplemental's
 * experiment block names keys to clear, maps to push, and random experiments, each with a key, an
 * inclusive min..max range, a keep flag and a lifetime. The private helpers at the bottom fill
 * those message objects field by field. The second test reads Robolectric's ShadowLog to confirm
 * that each bad input is logged and skipped rather than thrown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.zzag;
import com.google.android.gms.internal.zzaf;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.zzdf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Experiments pushed into a DataLayer through AppUtils. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsExperimentsTest {

    @Test
    public void supplementalExperimentsClearPushDrawAndKeep() {
        DataLayer dataLayer = new DataLayer();
        // The seeded keys show each outcome. Old gets cleared, and kept holds 5, inside 0..10 with
        // keep set, so it stays. Stale holds 99, outside 0..10, so it is redrawn despite keep.
        dataLayer.push(DataLayer.mapOf("old", "x", "kept", 5L, "stale", 99L));
        zzaf.zzi supplemental = supplemental(
                new zzag.zza[] {zzdf.zzI("old")},
                new zzag.zza[] {zzdf.zzI(DataLayer.mapOf("exp", "A"))},
                random("kept", 0, 10, true, 0),
                random("stale", 0, 10, true, 0),
                random("drawn", 1, 6, false, 100));

        AppUtils.pushSupplementalExperiments(dataLayer, supplemental);

        assertNull(dataLayer.get("old"));
        assertEquals("A", dataLayer.get("exp"));
        assertEquals(5L, dataLayer.get("kept"));
        assertInRange(dataLayer.get("stale"), 0, 10);
        assertInRange(dataLayer.get("drawn"), 1, 6);
        // Only the drawn experiment has a nonzero lifetime, and its 100 lands under gtm.lifetime.
        assertEquals(100L, dataLayer.get("gtm.lifetime"));
    }

    @Test
    public void experimentsWithoutKeyWithBadRangeOrNotMapsAreLoggedAndSkipped() {
        ShadowLog.reset();
        DataLayer dataLayer = new DataLayer();

        // A supplemental with no experiment block only logs the missing-block line and pushes
        // nothing.
        AppUtils.pushSupplementalExperiments(dataLayer, new zzaf.zzi());
        AppUtils.pushSupplementalExperiments(dataLayer, supplemental(
                new zzag.zza[0],
                new zzag.zza[] {zzdf.zzI("not a map")},
                random(null, 0, 1, false, 0),
                random("bad", 5, 1, false, 0),
                random("gtm", 2, 2, false, 100)));

        assertNull(dataLayer.get("bad"));
        // The one-value range 2..2 pins the draw to 2. Gtm then holds a number, which matches the
        // logged "gtm not a map" for its lifetime of 100.
        assertEquals(2L, dataLayer.get("gtm"));
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            messages.add(item.msg);
        }
        // containsAll ignores order and extra log lines, and on failure the assertion message
        // prints every line that was logged.
        assertTrue(messages.toString(), messages.containsAll(List.of(
                "supplemental missing experimentSupplemental",
                "value: not a map is not a map value, ignored.",
                "GaExperimentRandom: No key",
                "GaExperimentRandom: random range invalid",
                "GaExperimentRandom: gtm not a map")));
    }

    private static zzaf.zzi supplemental(zzag.zza[] clear, zzag.zza[] push, zzaf.zzc... random) {
        zzaf.zzi supplemental = new zzaf.zzi();
        supplemental.zziM = new zzaf.zzd();
        supplemental.zziM.zzhX = clear;
        supplemental.zziM.zzhW = push;
        supplemental.zziM.zzhY = random;
        return supplemental;
    }

    /**
     * Min and max are inclusive, as assertInRange checks. A lifetime of 0 is used where no
     * gtm.lifetime entry is wanted.
     */
    private static zzaf.zzc random(String key, long min, long max, boolean keep, long lifetime) {
        zzaf.zzc experiment = new zzaf.zzc();
        experiment.zzaC = key;
        experiment.zzhS = min;
        experiment.zzhT = max;
        experiment.zzhU = keep;
        experiment.zzhV = lifetime;
        return experiment;
    }

    private static void assertInRange(Object value, long min, long max) {
        long n = (Long) value;
        assertTrue(value + " not in " + min + ".." + max, n >= min && n <= max);
    }
}
