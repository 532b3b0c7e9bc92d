package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionJStrings" and the index) and nothing is decoded.
 */
public final class OptionJStrings {
    private OptionJStrings() {
    }

    public static String get(int index) {
        return "OptionJStrings_" + index;
    }
}
