package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ListSeparators" and the index) and nothing is decoded.
 */
public final class ListSeparators {
    private ListSeparators() {
    }

    public static String get(int index) {
        return "ListSeparators_" + index;
    }
}
