package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionGStrings" and the index) and nothing is decoded.
 */
public final class OptionGStrings {
    private OptionGStrings() {
    }

    public static String get(int index) {
        return "OptionGStrings_" + index;
    }
}
