package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TvStrings" and the index) and nothing is decoded.
 */
public final class TvStrings {
    private TvStrings() {
    }

    public static String decode(int index) {
        return "TvStrings_" + index;
    }
}
