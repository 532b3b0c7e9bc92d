package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CategoryMapKeyStrings" and the index) and nothing is decoded.
 */
public final class CategoryMapKeyStrings {
    private CategoryMapKeyStrings() {
    }

    public static String decode(int index) {
        return "CategoryMapKeyStrings_" + index;
    }
}
