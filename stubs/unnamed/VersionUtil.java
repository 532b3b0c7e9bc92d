package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("VersionUtil" and the index) and nothing is decoded.
 */
public final class VersionUtil {
    private VersionUtil() {
    }

    public static String label(int index) {
        return "VersionUtil_" + index;
    }
}
