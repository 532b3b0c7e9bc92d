package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable69" and the index) and nothing is decoded.
 */
public final class StringTable69 {
    private StringTable69() {
    }

    public static String decode(int index) {
        return "StringTable69_" + index;
    }

    public static String get(int index) {
        return "StringTable69_" + index;
    }
}
