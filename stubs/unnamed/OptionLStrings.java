package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionLStrings" and the index) and nothing is decoded.
 */
public final class OptionLStrings {
    private OptionLStrings() {
    }

    public static String get(int index) {
        return "OptionLStrings_" + index;
    }
}
