package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SuffixStrings" and the index) and nothing is decoded.
 */
public final class SuffixStrings {
    private SuffixStrings() {
    }

    public static String decode(int index) {
        return "SuffixStrings_" + index;
    }

    public static String get(int index) {
        return decode(index);
    }
}
