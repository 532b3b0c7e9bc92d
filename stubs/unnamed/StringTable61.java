package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable61" and the index) and nothing is decoded.
 */
public final class StringTable61 {
    private StringTable61() {
    }

    public static String decode(int index) {
        return "StringTable61_" + index;
    }

    public static String get(int index) {
        return "StringTable61_" + index;
    }
}
