package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable54" and the index) and nothing is decoded.
 */
public final class StringTable54 {
    private StringTable54() {
    }

    public static String decode(int index) {
        return "StringTable54_" + index;
    }

    public static String get(int index) {
        return "StringTable54_" + index;
    }
}
