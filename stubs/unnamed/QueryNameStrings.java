package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("QueryNameStrings" and the index) and nothing is decoded.
 */
public final class QueryNameStrings {
    private QueryNameStrings() {
    }

    public static String decode(int index) {
        return "QueryNameStrings_" + index;
    }
}
