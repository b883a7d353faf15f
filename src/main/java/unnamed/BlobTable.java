/*
 * Keeps a package-wide table of two blobs; each is built from a string literal and overrides
 * createBytes to rebuild its bytes from that same literal.
 */
package unnamed;

final class BlobTable {

    static final ByteBlob[] blobs = {
            new WeakCachedBlob(ByteBlob.toBytes("")) {
                @Override
                protected final byte[] createBytes() {
                    return ByteBlob.toBytes("");
                }
            },
            new WeakCachedBlob(ByteBlob.toBytes("")) {
                @Override
                protected final byte[] createBytes() {
                    return ByteBlob.toBytes("");
                }
            },
    };
}
