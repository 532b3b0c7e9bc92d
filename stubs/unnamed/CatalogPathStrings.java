package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CatalogPathStrings" and the index) and nothing is decoded.
 */
public final class CatalogPathStrings {
    private CatalogPathStrings() {
    }

    public static String get(int index) {
        return "CatalogPathStrings_" + index;
    }
}
