package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ConfigParamStrings" and the index) and nothing is decoded.
 */
public final class ConfigParamStrings {
    private ConfigParamStrings() {
    }

    public static String decode(int index) {
        return "ConfigParamStrings_" + index;
    }
}
