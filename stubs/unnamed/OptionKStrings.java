package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionKStrings" and the index) and nothing is decoded.
 */
public final class OptionKStrings {
    private OptionKStrings() {
    }

    public static String get(int index) {
        return "OptionKStrings_" + index;
    }
}
