package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("IntentCategories" and the index) and nothing is decoded.
 */
public final class IntentCategories {
    private IntentCategories() {
    }

    public static String get(int index) {
        return "IntentCategories_" + index;
    }
}
