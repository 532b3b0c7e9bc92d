package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("HeaderTitleStrings" and the index) and nothing is decoded.
 */
public final class HeaderTitleStrings {
    private HeaderTitleStrings() {
    }

    public static String decode(int index) {
        return "HeaderTitleStrings_" + index;
    }
}
