package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable64" and the index) and nothing is decoded.
 */
public final class StringTable64 {
    private StringTable64() {
    }

    public static String decode(int index) {
        return "StringTable64_" + index;
    }

    public static String get(int index) {
        return "StringTable64_" + index;
    }
}
