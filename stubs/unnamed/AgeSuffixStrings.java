package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AgeSuffixStrings" and the index) and nothing is decoded.
 */
public final class AgeSuffixStrings {
    private AgeSuffixStrings() {
    }

    public static String decode(int index) {
        return "AgeSuffixStrings_" + index;
    }
}
