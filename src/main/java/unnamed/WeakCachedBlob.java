package unnamed;

import java.lang.ref.WeakReference;

abstract class WeakCachedBlob extends ByteBlob {
  private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<byte[]>(null);

  private WeakReference<byte[]> cachedBytes = EMPTY_REF;

  WeakCachedBlob(byte[] bytes) {
    super(bytes);
  }

  // Recreates the bytes on demand once the weakly held copy has been collected.
  @Override final byte[] getBytes() {
    synchronized (this) {
      byte[] bytes = cachedBytes.get();
      if (bytes == null) {
        bytes = createBytes();
        cachedBytes = new WeakReference<byte[]>(bytes);
      }
      return bytes;
    }
  }

  protected abstract byte[] createBytes();
}
