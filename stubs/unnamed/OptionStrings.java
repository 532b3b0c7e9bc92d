package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionStrings" and the index) and nothing is decoded.
 */
public final class OptionStrings {
    private OptionStrings() {
    }

    public static String decode(int index) {
        return "OptionStrings_" + index;
    }

    public static String get(int index) {
        return "OptionStrings_" + index;
    }
}
