package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable68" and the index) and nothing is decoded.
 */
public final class StringTable68 {
    private StringTable68() {
    }

    public static String decode(int index) {
        return "StringTable68_" + index;
    }

    public static String get(int index) {
        return "StringTable68_" + index;
    }
}
