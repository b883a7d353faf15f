package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.internal.zzai;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;

/** The bitsliced mixing steps rewrite a shared zzai state in place. */
public class BitslicedMixingTest {
    private static final byte[] NO_BYTES = new byte[0];

    private static Field[] fields() {
        Field[] fields = zzai.class.getFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        return fields;
    }

    /** A known state: the i-th field by name holds (i + 1) * 0x9E3779B9. */
    private static zzai knownState() throws Exception {
        zzai state = new zzai();
        Field[] fields = fields();
        for (int i = 0; i < fields.length; i++) {
            fields[i].setInt(state, (i + 1) * 0x9E3779B9);
        }
        return state;
    }

    /** Arrays.hashCode of the fields' values, taken by name. */
    private static int digest(zzai state) throws Exception {
        Field[] fields = fields();
        int[] values = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getInt(state);
        }
        return Arrays.hashCode(values);
    }

    // Pinned once: the digests after each step, applied in turn to the known state.
    @Test
    public void knownStateGoesToItsPinnedNextState() throws Exception {
        zzai state = knownState();

        new BlockCipherEngine(state, (byte) 0).onDataReceived(NO_BYTES, NO_BYTES);
        assertEquals(0x996B0A33, digest(state));
        new BitslicedTransform(state, (byte) 0).onDataReceived(NO_BYTES, NO_BYTES);
        assertEquals(0x69AF3E00, digest(state));
        new BitslicedCipherRound(state, (byte) 0).onDataReceived(NO_BYTES, NO_BYTES);
        assertEquals(0x8B09EB81, digest(state));
    }

    @Test
    public void twoEnginesOnOneStateShareIt() throws Exception {
        zzai shared = knownState();
        BlockCipherEngine first = new BlockCipherEngine(shared, (byte) 0);
        BlockCipherEngine second = new BlockCipherEngine(shared, (byte) 1);
        first.onDataReceived(NO_BYTES, NO_BYTES);
        int afterOne = digest(shared);
        second.onDataReceived(NO_BYTES, NO_BYTES);

        // The second engine continued from the first one's writes: as one engine called twice.
        zzai alone = knownState();
        BlockCipherEngine engine = new BlockCipherEngine(alone, (byte) 0);
        engine.onDataReceived(NO_BYTES, NO_BYTES);
        engine.onDataReceived(NO_BYTES, NO_BYTES);
        assertEquals(digest(alone), digest(shared));
        assertNotEquals(afterOne, digest(shared));
    }
}
