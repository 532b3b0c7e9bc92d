package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable72" and the index) and nothing is decoded.
 */
public final class StringTable72 {
    private StringTable72() {
    }

    public static String decode(int index) {
        return "StringTable72_" + index;
    }

    public static String get(int index) {
        return "StringTable72_" + index;
    }
}
