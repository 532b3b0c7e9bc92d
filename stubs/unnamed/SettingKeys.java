package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SettingKeys" and the index) and nothing is decoded.
 */
public final class SettingKeys {
    private SettingKeys() {
    }

    public static String byId(int index) {
        return "SettingKeys_" + index;
    }
}
