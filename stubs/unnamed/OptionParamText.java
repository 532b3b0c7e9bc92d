package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionParamText" and the index) and nothing is decoded.
 */
public final class OptionParamText {
    private OptionParamText() {
    }

    public static String get(int index) {
        return "OptionParamText_" + index;
    }
}
