package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EntrySuffixStrings" and the index) and nothing is decoded.
 */
public final class EntrySuffixStrings {
    private EntrySuffixStrings() {
    }

    public static String decode(int index) {
        return "EntrySuffixStrings_" + index;
    }
}
