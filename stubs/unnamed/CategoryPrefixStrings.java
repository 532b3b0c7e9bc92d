package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CategoryPrefixStrings" and the index) and nothing is decoded.
 */
public final class CategoryPrefixStrings {
    private CategoryPrefixStrings() {
    }

    public static String decode(int index) {
        return "CategoryPrefixStrings_" + index;
    }
}
