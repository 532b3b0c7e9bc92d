package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TrailingModeStrings" and the index) and nothing is decoded.
 */
public final class TrailingModeStrings {
    private TrailingModeStrings() {
    }

    public static String decode(int index) {
        return "TrailingModeStrings_" + index;
    }
}
