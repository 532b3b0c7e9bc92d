package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EnabledModeStrings" and the index) and nothing is decoded.
 */
public final class EnabledModeStrings {
    private EnabledModeStrings() {
    }

    public static String get(int index) {
        return "EnabledModeStrings_" + index;
    }
}
