package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TvPathStrings" and the index) and nothing is decoded.
 */
public final class TvPathStrings {
    private TvPathStrings() {
    }

    public static String get(int index) {
        return "TvPathStrings_" + index;
    }
}
