package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("RowSuffixStrings" and the index) and nothing is decoded.
 */
public final class RowSuffixStrings {
    private RowSuffixStrings() {
    }

    public static String decode(int index) {
        return "RowSuffixStrings_" + index;
    }
}
