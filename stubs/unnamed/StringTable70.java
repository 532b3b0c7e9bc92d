package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable70" and the index) and nothing is decoded.
 */
public final class StringTable70 {
    private StringTable70() {
    }

    public static String decode(int index) {
        return "StringTable70_" + index;
    }

    public static String get(int index) {
        return "StringTable70_" + index;
    }
}
