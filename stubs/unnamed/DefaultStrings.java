package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DefaultStrings" and the index) and nothing is decoded.
 */
public final class DefaultStrings {
    private DefaultStrings() {
    }

    public static String decode(int index) {
        return "DefaultStrings_" + index;
    }

    public static String get(int index) {
        return "DefaultStrings_" + index;
    }
}
