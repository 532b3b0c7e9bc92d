package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.logging.Logger;

import org.bouncycastle.math.ec.ECFieldElement;

public final class ConfigFunctions {
    private ConfigFunctions() {
    }

    /** a² + b + c over a binary field, the term of the F2m point addition and doubling formulas. */
    public static ECFieldElement combine(ECFieldElement a, ECFieldElement b, ECFieldElement c) {
        return a.square().add(b).add(c);
    }

    public static String concat(String one, String two, String three) {
        return concat3(one, two, three);
    }

    public static String d(String one, String two, String three) {
        return concat3(one, two, three);
    }

    public static String concat3(String one, String two, String three) {
        return one + two + three;
    }

    public static String joinBuilder(StringBuilder sb, String one, String two, String three) {
        sb.append(one);
        sb.append(two);
        sb.append(three);
        return sb.toString();
    }

    public static void throwIllegalArgument(int i, StringBuilder sb) {
        sb.append(i);
        String sb2 = sb.toString();
        throw new IllegalArgumentException(sb2);
    }

    public static void throwIndexError() {
        throw new IndexOutOfBoundsException();
    }

    public static void throwIoException(Object obj, String str) {
        // The checked IOException is thrown without being declared.
        throw sneakyThrow(new IOException(new StringBuilder(str).append(obj).toString()));
    }

    public static void throwSecurityException(String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str);
    }

    /** Fails a key or primitive operation with a security exception the caller needn't declare. */
    public static void fail(String message) {
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    /** A child index that the view group doesn't hold. */
    public static void failMissingChild() {
        throw new IndexOutOfBoundsException();
    }

    /** Reports a problem that the caller works around (it goes on without the feature). */
    public static void report(String message) {
        Logger.getLogger(ConfigFunctions.class.getName()).warning(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
