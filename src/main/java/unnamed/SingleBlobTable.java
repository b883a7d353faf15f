/*
 * Holds one indexed blob whose bytes are weakly cached and rebuilt by createBytes after
 * collection.
 */
package unnamed;

final class SingleBlobTable {
  static final ByteBlob[] ENTRIES = {
      // 0
      new WeakCachedBlob(ByteBlob.toBytes("")) {
        @Override protected final byte[] createBytes() {
          return ByteBlob.toBytes("");
        }
      }
  };
}
