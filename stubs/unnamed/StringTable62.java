package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable62" and the index) and nothing is decoded.
 */
public final class StringTable62 {
    private StringTable62() {
    }

    public static String decode(int index) {
        return "StringTable62_" + index;
    }

    public static String get(int index) {
        return "StringTable62_" + index;
    }
}
