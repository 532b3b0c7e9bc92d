package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CompactModeStrings" and the index) and nothing is decoded.
 */
public final class CompactModeStrings {
    private CompactModeStrings() {
    }

    public static String get(int index) {
        return "CompactModeStrings_" + index;
    }
}
