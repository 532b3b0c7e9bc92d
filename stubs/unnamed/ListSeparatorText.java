package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ListSeparatorText" and the index) and nothing is decoded.
 */
public final class ListSeparatorText {
    private ListSeparatorText() {
    }

    public static String get(int index) {
        return "ListSeparatorText_" + index;
    }
}
