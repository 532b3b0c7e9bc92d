package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable101" and the index) and nothing is decoded.
 */
public final class StringTable101 {
    private StringTable101() {
    }

    public static String get(int index) {
        return "StringTable101_" + index;
    }
}
