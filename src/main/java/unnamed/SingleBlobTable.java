package unnamed;

final class SingleBlobTable {
  static final ByteBlob[] ENTRIES = {
      // 0
      new WeakCachedBlob(ByteBlob.fromString("")) {
        @Override protected final byte[] createBytes() {
          return ByteBlob.fromString("");
        }
      }
  };
}
