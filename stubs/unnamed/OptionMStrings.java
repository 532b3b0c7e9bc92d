package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionMStrings" and the index) and nothing is decoded.
 */
public final class OptionMStrings {
    private OptionMStrings() {
    }

    public static String get(int index) {
        return "OptionMStrings_" + index;
    }
}
