package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable52" and the index) and nothing is decoded.
 */
public final class StringTable52 {
    private StringTable52() {
    }

    public static String decode(int index) {
        return "StringTable52_" + index;
    }

    public static String get(int index) {
        return "StringTable52_" + index;
    }
}
