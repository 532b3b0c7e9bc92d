package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OverflowSuffixes" and the index) and nothing is decoded.
 */
public final class OverflowSuffixes {
    private OverflowSuffixes() {
    }

    public static String get(int index) {
        return "OverflowSuffixes_" + index;
    }
}
