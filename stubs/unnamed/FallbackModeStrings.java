package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FallbackModeStrings" and the index) and nothing is decoded.
 */
public final class FallbackModeStrings {
    private FallbackModeStrings() {
    }

    public static String get(int index) {
        return "FallbackModeStrings_" + index;
    }
}
