package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionKeyStrings" and the index) and nothing is decoded.
 */
public final class OptionKeyStrings {
    private OptionKeyStrings() {
    }

    public static String decode(int index) {
        return "OptionKeyStrings_" + index;
    }
}
