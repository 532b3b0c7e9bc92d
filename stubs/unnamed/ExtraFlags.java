package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraFlags" and the index) and nothing is decoded.
 */
public final class ExtraFlags {
    private ExtraFlags() {
    }

    public static String get(int index) {
        return "ExtraFlags_" + index;
    }
}
