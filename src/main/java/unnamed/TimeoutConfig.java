/*
 * Two public mutable millisecond timeouts, 60000 and 10000, shared by all callers.
 */
package unnamed;

public final class TimeoutConfig {
    public static int defaultTimeoutMs = 60000;
    public static int shortTimeoutMs = 10000;
}
