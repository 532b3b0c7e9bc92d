package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FieldSuffixStrings" and the index) and nothing is decoded.
 */
public final class FieldSuffixStrings {
    private FieldSuffixStrings() {
    }

    public static String decode(int index) {
        return "FieldSuffixStrings_" + index;
    }
}
