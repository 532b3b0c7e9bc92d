package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionEStrings" and the index) and nothing is decoded.
 */
public final class OptionEStrings {
    private OptionEStrings() {
    }

    public static String get(int index) {
        return "OptionEStrings_" + index;
    }
}
