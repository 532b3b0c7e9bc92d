package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable60" and the index) and nothing is decoded.
 */
public final class StringTable60 {
    private StringTable60() {
    }

    public static String decode(int index) {
        return "StringTable60_" + index;
    }

    public static String get(int index) {
        return "StringTable60_" + index;
    }
}
