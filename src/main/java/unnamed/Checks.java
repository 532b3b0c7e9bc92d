package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Argument and state checks (Kotlin's and Guava's): null-safe equality, non-null references,
 * failed requirements and a `when` that matched no branch.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, String template, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    /** A failed requirement. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws an IOException: the file's path followed by suffix (Dispatch's " is not a directory"). */
    public static void ioFailure(java.io.File file, String suffix) throws java.io.IOException {
        throw new java.io.IOException(file + suffix);
    }

    /** A `when` over an enum met a value that it has no branch for. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkValid(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T requireNonNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static <T> T notNull(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T requireNotNull(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T checkProvided(T reference) {
        return checkNotNull(reference);
    }

    /** A value that must be there by now: null is a broken state. */
    public static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    /** A timeout or interval in milliseconds; negative, too large or rounded-to-zero values fail. */
    public static int checkDuration(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }

    public static <T> List<T> toImmutableList(List<? extends T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <T> List<T> immutableList(List<? extends T> list) {
        return toImmutableList(list);
    }

    /** The value of a hex digit, or -1 for any other character. */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }

    /** count bytes from offset must lie within an array of arraySize bytes. */
    public static void checkOffsetAndCount(long arraySize, long offset, long count) {
        if ((offset | count) < 0 || offset > arraySize || arraySize - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + arraySize + " offset=" + offset + " byteCount=" + count);
        }
    }

    public static void logWarning(String message) {
        android.util.Log.w("Checks", message);
    }

    /** Logs a failure that the caller does not throw. */
    public static void report(Exception failure) {
        android.util.Log.e("Checks", failure.getMessage(), failure);
    }
}
