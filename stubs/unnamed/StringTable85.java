package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable85" and the index) and nothing is decoded.
 */
public final class StringTable85 {
    private StringTable85() {
    }

    public static String get(int index) {
        return "StringTable85_" + index;
    }
}
