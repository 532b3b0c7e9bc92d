package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** State checks and whole-stream reads shared by the parsers. */
public final class Assertions {
    /** The ad runtime's default configuration key (a binding of the ad SDK's graph that no module backs). */
    public static final ConfigKey DEFAULT_CONFIG = new ConfigKey(0);
    /** The key the tracer's option (TraceOption) is registered under in GlobalContext.elements(). */
    public static final Object traceOptionKey = "trace_option_key";

    private Assertions() {
    }

    /** Null or no characters (CachedAdSignalsProvider's config string). */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Throws {@link UnsupportedOperationException} with {@code message} when {@code supported} is false. */
    public static void checkSupported(String message, boolean supported) {
        if (!supported) {
            throw new UnsupportedOperationException(message);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** The radix, when a number can be written in it (2 to 36); else IllegalArgumentException. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** Whether the character is white space (Java's white space or a Unicode space character). */
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Reads {@code in} to its end. */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        return readAll(in);
    }

    /** Reads {@code in} to its end. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
