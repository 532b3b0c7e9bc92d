package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable89" and the index) and nothing is decoded.
 */
public final class StringTable89 {
    private StringTable89() {
    }

    public static String get(int index) {
        return "StringTable89_" + index;
    }
}
