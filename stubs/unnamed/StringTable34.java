package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable34" and the index) and nothing is decoded.
 */
public final class StringTable34 {
    private StringTable34() {
    }

    public static String decode(int index) {
        return "StringTable34_" + index;
    }

    public static String get(int index) {
        return "StringTable34_" + index;
    }

    public static String getString(int index) {
        return "StringTable34_" + index;
    }
}
