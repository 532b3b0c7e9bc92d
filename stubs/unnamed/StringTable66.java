package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable66" and the index) and nothing is decoded.
 */
public final class StringTable66 {
    private StringTable66() {
    }

    public static String decode(int index) {
        return "StringTable66_" + index;
    }

    public static String get(int index) {
        return "StringTable66_" + index;
    }
}
