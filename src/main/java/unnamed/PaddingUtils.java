package unnamed;

/**
 * The small shared helpers that the compiled files call for string building, hash codes and the
 * exceptions of argument and state checks.
 */
public final class PaddingUtils {
    private PaddingUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String append(String first, String second) {
        return first + second;
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static String concatWithSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static String pad(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    public static String joinPath(String prefix, String path, String suffix) {
        return prefix + path + suffix;
    }

    /** prefix, then the two values as text (null reads "null"). */
    public static String concatValues(String prefix, Object first, Object second) {
        return prefix + first + second;
    }

    /** One step of a hash code: (hash plus the text's hash) times the multiplier. */
    public static int hashString(int hash, int multiplier, String text) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    public static int mixString(int hash, int multiplier, String text) {
        return hashString(hash, multiplier, text);
    }

    /** One step of a hash code: (hash plus the flag's hash) times the multiplier. */
    public static int hashBoolean(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    public static int appendBoolean(int hash, int multiplier, boolean flag) {
        return hashBoolean(hash, multiplier, flag);
    }

    public static int addBooleanHash(int hash, int multiplier, boolean flag) {
        return hashBoolean(hash, multiplier, flag);
    }

    public static void warn(String message) {
        Diagnostics.warn(message);
    }

    /** A failed state check. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** A failed argument check, with its message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A capacity below the list's size. */
    public static void abort() {
        throw new IllegalArgumentException();
    }

    public static void throwOutOfRange() {
        throw new IllegalArgumentException("out of range");
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /** LZMA options that the encoder does not take. */
    public static void unsupportedOptions() {
        PaddingUtils.<RuntimeException>sneakyThrow(new org.tukaani.xz.UnsupportedOptionsException());
    }

    /** An I/O error where none can happen (the encoder writes to memory). */
    public static void unexpectedError() {
        throw new Error();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
