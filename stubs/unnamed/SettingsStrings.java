package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SettingsStrings" and the index) and nothing is decoded.
 */
public final class SettingsStrings {
    private SettingsStrings() {
    }

    public static String decode(int index) {
        return "SettingsStrings_" + index;
    }
}
