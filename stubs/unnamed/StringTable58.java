package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable58" and the index) and nothing is decoded.
 */
public final class StringTable58 {
    private StringTable58() {
    }

    public static String decode(int index) {
        return "StringTable58_" + index;
    }

    public static String get(int index) {
        return "StringTable58_" + index;
    }
}
