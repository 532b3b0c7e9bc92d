package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable57" and the index) and nothing is decoded.
 */
public final class StringTable57 {
    private StringTable57() {
    }

    public static String decode(int index) {
        return "StringTable57_" + index;
    }

    public static String get(int index) {
        return "StringTable57_" + index;
    }
}
