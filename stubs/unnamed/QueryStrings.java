package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("QueryStrings" and the index) and nothing is decoded.
 */
public final class QueryStrings {
    private QueryStrings() {
    }

    public static String decode(int index) {
        return "QueryStrings_" + index;
    }
}
