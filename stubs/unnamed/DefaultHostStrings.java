package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DefaultHostStrings" and the index) and nothing is decoded.
 */
public final class DefaultHostStrings {
    private DefaultHostStrings() {
    }

    public static String get(int index) {
        return "DefaultHostStrings_" + index;
    }
}
