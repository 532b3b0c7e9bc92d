package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ProviderStrings" and the index) and nothing is decoded.
 */
public final class ProviderStrings {
    private ProviderStrings() {
    }

    public static String get(int index) {
        return "ProviderStrings_" + index;
    }
}
