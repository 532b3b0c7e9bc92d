package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ConfigPathStrings" and the index) and nothing is decoded.
 */
public final class ConfigPathStrings {
    private ConfigPathStrings() {
    }

    public static String decode(int index) {
        return "ConfigPathStrings_" + index;
    }
}
