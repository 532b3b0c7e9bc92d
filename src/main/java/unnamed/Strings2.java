package unnamed;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

/** String joining and tests, and the failures that some callers raise with a message. */
public final class Strings2 {

    private Strings2() {
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringExt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return StringExt.endsWith(s, suffix, ignoreCase);
    }

    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) {
        return StringExt.replace(s, oldValue, newValue, ignoreCase);
    }

    /** s without surrounding whitespace, or null when that leaves nothing. */
    public static String trimToNull(String s) {
        if (s == null) {
            return null;
        }
        String trimmed = StringExt.trim(s).toString();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** Throws a GeneralSecurityException with message, though the caller need not declare it. */
    public static void fail(String message) {
        Strings2.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    /** Throws an IOException: prefix followed by the file's path. */
    public static void ioFailure(File file, String prefix) throws IOException {
        throw new IOException(prefix + file);
    }

    public static void throwIndexError() {
        throw new IndexOutOfBoundsException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** a squared plus b plus c (in a binary field: the lambda-coordinate step of a point's sum). */
    public static org.bouncycastle.math.ec.ECFieldElement combine(org.bouncycastle.math.ec.ECFieldElement a,
            org.bouncycastle.math.ec.ECFieldElement b, org.bouncycastle.math.ec.ECFieldElement c) {
        return a.square().add(b).add(c);
    }
}
