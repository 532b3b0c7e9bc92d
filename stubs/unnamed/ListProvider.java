package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ListProvider" and the index) and nothing is decoded.
 */
public final class ListProvider {
    private ListProvider() {
    }

    public static String get(int index) {
        return "ListProvider_" + index;
    }
}
