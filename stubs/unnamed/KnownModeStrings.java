package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("KnownModeStrings" and the index) and nothing is decoded.
 */
public final class KnownModeStrings {
    private KnownModeStrings() {
    }

    public static String get(int index) {
        return "KnownModeStrings_" + index;
    }
}
