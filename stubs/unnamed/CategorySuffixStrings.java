package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CategorySuffixStrings" and the index) and nothing is decoded.
 */
public final class CategorySuffixStrings {
    private CategorySuffixStrings() {
    }

    public static String decode(int index) {
        return "CategorySuffixStrings_" + index;
    }
}
