package unnamed;

final class CodecTable {

    static final ByteBlob[] variants = {
        new CodecTableVariantOne(
            ByteBlob.fromString("")
        ),
        new CodecTableVariantTwo(
            ByteBlob.fromString("")
        )
    };
}
