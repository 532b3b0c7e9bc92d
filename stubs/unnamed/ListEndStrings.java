package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ListEndStrings" and the index) and nothing is decoded.
 */
public final class ListEndStrings {
    private ListEndStrings() {
    }

    public static String decode(int index) {
        return "ListEndStrings_" + index;
    }
}
