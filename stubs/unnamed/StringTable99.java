package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable99" and the index) and nothing is decoded.
 */
public final class StringTable99 {
    private StringTable99() {
    }

    public static String get(int index) {
        return "StringTable99_" + index;
    }
}
