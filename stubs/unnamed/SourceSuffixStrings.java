package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SourceSuffixStrings" and the index) and nothing is decoded.
 */
public final class SourceSuffixStrings {
    private SourceSuffixStrings() {
    }

    public static String decode(int index) {
        return "SourceSuffixStrings_" + index;
    }
}
