package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("QueryParamStrings" and the index) and nothing is decoded.
 */
public final class QueryParamStrings {
    private QueryParamStrings() {
    }

    public static String decode(int index) {
        return "QueryParamStrings_" + index;
    }
}
