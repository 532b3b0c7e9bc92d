package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable71" and the index) and nothing is decoded.
 */
public final class StringTable71 {
    private StringTable71() {
    }

    public static String decode(int index) {
        return "StringTable71_" + index;
    }

    public static String get(int index) {
        return "StringTable71_" + index;
    }
}
