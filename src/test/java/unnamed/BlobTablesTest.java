/*
 * Walks every ByteBlob in the five byte tables. It checks that a second getBytes call returns the
 * very same array, that the table sizes stay pinned at two, two, two, two and one, and how
 * ByteBlob.toBytes maps characters.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The byte blob tables, whose data is hidden (their literals are empty). */
public class BlobTablesTest {

    @Test
    public void everyTableEntryGivesItsBytesAndKeepsThemWhileHeld() {
        ByteBlob[][] tables = {ByteTables.entries, BlobTable.blobs, CodecTable.variants,
                DualBlobTable.ENTRIES, SingleBlobTable.ENTRIES};
        int[] sizes = new int[tables.length];
        for (int t = 0; t < tables.length; t++) {
            sizes[t] = tables[t].length;
            for (ByteBlob blob : tables[t]) {
                byte[] bytes = blob.getBytes();
                assertEquals(0, bytes.length);
                assertSame(bytes, blob.getBytes());
            }
        }
        assertArrayEquals(new int[] {2, 2, 2, 2, 1}, sizes);
    }

    @Test
    public void literalCharactersBecomeBytes() {
        assertArrayEquals(new byte[] {0x41, 0x7f, (byte) 0xff}, ByteBlob.toBytes("A\u007f\u00ff"));
    }
}
