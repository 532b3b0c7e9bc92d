package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("QueryKeyStrings" and the index) and nothing is decoded.
 */
public final class QueryKeyStrings {
    private QueryKeyStrings() {
    }

    public static String get(int index) {
        return "QueryKeyStrings_" + index;
    }
}
