package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable103" and the index) and nothing is decoded.
 */
public final class StringTable103 {
    private StringTable103() {
    }

    public static String get(int index) {
        return "StringTable103_" + index;
    }
}
