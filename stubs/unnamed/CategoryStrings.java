package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CategoryStrings" and the index) and nothing is decoded.
 */
public final class CategoryStrings {
    private CategoryStrings() {
    }

    public static String decode(int index) {
        return "CategoryStrings_" + index;
    }

    public static String get(int index) {
        return "CategoryStrings_" + index;
    }
}
