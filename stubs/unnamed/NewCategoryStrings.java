package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("NewCategoryStrings" and the index) and nothing is decoded.
 */
public final class NewCategoryStrings {
    private NewCategoryStrings() {
    }

    public static String get(int index) {
        return "NewCategoryStrings_" + index;
    }
}
