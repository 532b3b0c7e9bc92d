package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable65" and the index) and nothing is decoded.
 */
public final class StringTable65 {
    private StringTable65() {
    }

    public static String decode(int index) {
        return "StringTable65_" + index;
    }

    public static String get(int index) {
        return "StringTable65_" + index;
    }
}
