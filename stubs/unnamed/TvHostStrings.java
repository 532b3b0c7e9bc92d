package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TvHostStrings" and the index) and nothing is decoded.
 */
public final class TvHostStrings {
    private TvHostStrings() {
    }

    public static String get(int index) {
        return "TvHostStrings_" + index;
    }
}
