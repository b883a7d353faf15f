package unnamed;

final class DualBlobTable {
  static final ByteBlob[] ENTRIES = {
      // 0
      new WeakCachedBlob(ByteBlob.fromString("")) {
        @Override protected final byte[] createBytes() {
          return ByteBlob.fromString("");
        }
      },
      // 1
      new WeakCachedBlob(ByteBlob.fromString("")) {
        @Override protected final byte[] createBytes() {
          return ByteBlob.fromString("");
        }
      }
  };
}
