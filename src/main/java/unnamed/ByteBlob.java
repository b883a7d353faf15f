package unnamed;

/**
 * Base of the byte blob tables. A blob keeps the bytes it was built with; getBytes() gives them,
 * and WeakCachedBlob overrides it to recreate its bytes on demand.
 */
class ByteBlob {
    private final byte[] bytes;

    ByteBlob(byte[] bytes) {
        this.bytes = bytes;
    }

    byte[] getBytes() {
        return bytes;
    }

    /**
     * Each character of the literal becomes one byte (its low eight bits).
     */
    static byte[] toBytes(String literal) {
        byte[] result = new byte[literal.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) literal.charAt(i);
        }
        return result;
    }
}
