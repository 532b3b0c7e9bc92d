package unnamed;

/** Failure helpers: each raises the exception that its message tells. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails for the class named after the message, keeping the cause. */
    public static void failWith(String message, Class<?> type, Throwable cause) {
        throw new RuntimeException(message + type, cause);
    }
}
