/*
 * Static helpers that throw one fixed exception type with the caller's message, join message
 * pieces, turn a cause into an InvalidKeySpecException, and log under one tag. Each throwing
 * method throws unconditionally and tests no condition, so callers call them only once they have
 * decided to fail.
 */
package unnamed;

import android.util.Log;
import java.security.spec.InvalidKeySpecException;

/** Shared checks: each raises the exception its name tells, with the caller's message. */
public final class Preconditions4 {

    /**
     * The one tag that both logError and logWarning write under.
     */
    private static final String TAG = "Preconditions";

    /** Joins the pieces of a message in order. */
    public static String format(Object... parts) {
        // Pieces are appended with no separator, and a null piece is appended as "null"; for
        // example, format("a", 1, null) gives "a1null", and no pieces give "".
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(Object... parts) {
        // Gives exactly what format gives.
        return format(parts);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkValid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        // Unlike the checks above, this one throws IllegalStateException.
        throw new IllegalStateException(message);
    }

    public static void checkSupported(String message) {
        // Throws UnsupportedOperationException, as throwUnsupported does.
        throw new UnsupportedOperationException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwParseError(String message) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException(message);
    }

    /** A key spec that could not be parsed: the cause goes with the exception. */
    public static void rethrow(Exception cause) throws InvalidKeySpecException {
        // The cause's message is added to the text and the cause is kept, so its stack trace
        // stays; a cause with no message gives text ending in "null".
        throw new InvalidKeySpecException("encoded key spec not recognized: " + cause.getMessage(), cause);
    }

    public static void reportError(Exception cause) throws InvalidKeySpecException {
        // Only forwards to rethrow, so it declares the same checked exception.
        rethrow(cause);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
