package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable93" and the index) and nothing is decoded.
 */
public final class StringTable93 {
    private StringTable93() {
    }

    public static String get(int index) {
        return "StringTable93_" + index;
    }
}
