/*
 * A WeakCachedBlob subclass whose createBytes override rebuilds its bytes through ByteBlob.toBytes
 * each time it is called.
 */
package unnamed;

final class CodecTableVariantOne extends WeakCachedBlob {

    CodecTableVariantOne(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] createBytes() {
        return ByteBlob.toBytes("");
    }
}
