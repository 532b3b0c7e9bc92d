package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LineSuffixStrings" and the index) and nothing is decoded.
 */
public final class LineSuffixStrings {
    private LineSuffixStrings() {
    }

    public static String decode(int index) {
        return "LineSuffixStrings_" + index;
    }
}
