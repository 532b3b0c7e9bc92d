package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DisabledModeStrings" and the index) and nothing is decoded.
 */
public final class DisabledModeStrings {
    private DisabledModeStrings() {
    }

    public static String get(int index) {
        return "DisabledModeStrings_" + index;
    }
}
