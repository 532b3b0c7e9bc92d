package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ChoiceStrings" and the index) and nothing is decoded.
 */
public final class ChoiceStrings {
    private ChoiceStrings() {
    }

    public static String get(int index) {
        return "ChoiceStrings_" + index;
    }
}
