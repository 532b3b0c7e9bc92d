package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable63" and the index) and nothing is decoded.
 */
public final class StringTable63 {
    private StringTable63() {
    }

    public static String decode(int index) {
        return "StringTable63_" + index;
    }

    public static String get(int index) {
        return "StringTable63_" + index;
    }
}
