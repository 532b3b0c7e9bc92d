package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable88" and the index) and nothing is decoded.
 */
public final class StringTable88 {
    private StringTable88() {
    }

    public static String get(int index) {
        return "StringTable88_" + index;
    }
}
