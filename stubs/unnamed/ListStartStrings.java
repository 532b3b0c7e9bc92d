package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ListStartStrings" and the index) and nothing is decoded.
 */
public final class ListStartStrings {
    private ListStartStrings() {
    }

    public static String decode(int index) {
        return "ListStartStrings_" + index;
    }
}
