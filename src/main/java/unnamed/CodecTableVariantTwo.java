/*
 * Same structure as the first variant: createBytes returns a fresh result from ByteBlob.toBytes on
 * every call.
 */
package unnamed;

final class CodecTableVariantTwo extends WeakCachedBlob {

    CodecTableVariantTwo(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] createBytes() {
        return ByteBlob.toBytes("");
    }
}
