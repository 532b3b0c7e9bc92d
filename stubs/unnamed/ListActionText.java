package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ListActionText" and the index) and nothing is decoded.
 */
public final class ListActionText {
    private ListActionText() {
    }

    public static String get(int index) {
        return "ListActionText_" + index;
    }
}
