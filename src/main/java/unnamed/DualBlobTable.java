/*
 * Holds two indexed blobs whose getBytes results are weakly cached, then rebuilt through
 * createBytes once the cached array is collected.
 */
package unnamed;

final class DualBlobTable {
  static final ByteBlob[] ENTRIES = {
      // 0
      new WeakCachedBlob(ByteBlob.toBytes("")) {
        // Runs under the blob's lock each time the weakly held copy is gone.
        @Override protected final byte[] createBytes() {
          return ByteBlob.toBytes("");
        }
      },
      // 1
      new WeakCachedBlob(ByteBlob.toBytes("")) {
        @Override protected final byte[] createBytes() {
          return ByteBlob.toBytes("");
        }
      }
  };
}
