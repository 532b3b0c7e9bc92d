package unnamed;

/**
 * Small runtime helpers that the generated and library code calls under this name: the mapping
 * of 1-based method and kind codes to the 0-based case numbers they switch on, int hashing, the
 * growth of array capacities, and failing with a message.
 */
public final class Logger2 {
    private Logger2() {
    }

    /** The 0-based case for a 1-based code; code 0 names no case. */
    public static int ordinal(int code) {
        if (code == 0) {
            throw new NullPointerException("No case for code 0");
        }
        return code - 1;
    }

    public static int toIndex(int code) {
        return ordinal(code);
    }

    public static int ordinalOf(int code) {
        return ordinal(code);
    }

    public static int methodIndex(int code) {
        return ordinal(code);
    }

    public static int toOrdinal(int code) {
        return ordinal(code);
    }

    public static int getMethodToInvoke(int code) {
        return ordinal(code);
    }

    public static int getMode(int code) {
        return ordinal(code);
    }

    public static int normalize(int code) {
        return ordinal(code);
    }

    public static int kindOf(int code) {
        return ordinal(code);
    }

    public static int hashInt(int value) {
        return Integer.hashCode(value);
    }

    /** The next capacity: length * multiplier / divisor + extra, at least minimum. */
    public static int grow(int length, int multiplier, int divisor, int extra, int minimum) {
        return Math.max(length * multiplier / divisor + extra, minimum);
    }

    public static int growCapacity(int length, int multiplier, int divisor, int extra, int minimum) {
        return grow(length, multiplier, divisor, extra, minimum);
    }

    public static int nextCapacity(int length, int multiplier, int divisor, int extra, int minimum) {
        return grow(length, multiplier, divisor, extra, minimum);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        error(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    /** Fails with the message followed by the value that was not expected. */
    public static void reportUnexpected(Object value, String message) {
        error(message + value);
    }

    public static void error(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** The prefix followed by the time, e.g. (1234, ".trash-") gives ".trash-1234". */
    public static String formatWithTime(long time, String prefix) {
        return prefix + time;
    }
}
