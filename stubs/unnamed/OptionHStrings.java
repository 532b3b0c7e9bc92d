package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionHStrings" and the index) and nothing is decoded.
 */
public final class OptionHStrings {
    private OptionHStrings() {
    }

    public static String get(int index) {
        return "OptionHStrings_" + index;
    }
}
