package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ProviderToggleStrings" and the index) and nothing is decoded.
 */
public final class ProviderToggleStrings {
    private ProviderToggleStrings() {
    }

    public static String decode(int index) {
        return "ProviderToggleStrings_" + index;
    }
}
