/*
 * Checked exception carrying only a message string, with no cause attached.
 */
package unnamed;

public final class HashGenerationException extends Exception {
    public HashGenerationException(String message) {
        super(message);
    }
}
