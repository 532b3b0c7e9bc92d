package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionValueText" and the index) and nothing is decoded.
 */
public final class OptionValueText {
    private OptionValueText() {
    }

    public static String get(int index) {
        return "OptionValueText_" + index;
    }
}
