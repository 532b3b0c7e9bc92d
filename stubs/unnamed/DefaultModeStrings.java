package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DefaultModeStrings" and the index) and nothing is decoded.
 */
public final class DefaultModeStrings {
    private DefaultModeStrings() {
    }

    public static String decode(int index) {
        return "DefaultModeStrings_" + index;
    }
}
