package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ListTypeText" and the index) and nothing is decoded.
 */
public final class ListTypeText {
    private ListTypeText() {
    }

    public static String get(int index) {
        return "ListTypeText_" + index;
    }
}
