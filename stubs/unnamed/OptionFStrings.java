package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("OptionFStrings" and the index) and nothing is decoded.
 */
public final class OptionFStrings {
    private OptionFStrings() {
    }

    public static String get(int index) {
        return "OptionFStrings_" + index;
    }
}
