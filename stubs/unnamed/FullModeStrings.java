package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FullModeStrings" and the index) and nothing is decoded.
 */
public final class FullModeStrings {
    private FullModeStrings() {
    }

    public static String get(int index) {
        return "FullModeStrings_" + index;
    }
}
