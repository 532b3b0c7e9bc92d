package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ProviderSectionStrings" and the index) and nothing is decoded.
 */
public final class ProviderSectionStrings {
    private ProviderSectionStrings() {
    }

    public static String decode(int index) {
        return "ProviderSectionStrings_" + index;
    }
}
