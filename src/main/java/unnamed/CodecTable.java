/*
 * Keeps one shared static array holding two blobs, one instance of each variant class.
 */
package unnamed;

final class CodecTable {

    static final ByteBlob[] variants = {
        new CodecTableVariantOne(
            ByteBlob.toBytes("")
        ),
        new CodecTableVariantTwo(
            ByteBlob.toBytes("")
        )
    };
}
