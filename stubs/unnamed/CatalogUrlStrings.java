package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CatalogUrlStrings" and the index) and nothing is decoded.
 */
public final class CatalogUrlStrings {
    private CatalogUrlStrings() {
    }

    public static String get(int index) {
        return "CatalogUrlStrings_" + index;
    }
}
