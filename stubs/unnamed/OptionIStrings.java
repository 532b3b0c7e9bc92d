package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionIStrings" and the index) and nothing is decoded.
 */
public final class OptionIStrings {
    private OptionIStrings() {
    }

    public static String get(int index) {
        return "OptionIStrings_" + index;
    }
}
