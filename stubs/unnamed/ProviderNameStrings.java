package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ProviderNameStrings" and the index) and nothing is decoded.
 */
public final class ProviderNameStrings {
    private ProviderNameStrings() {
    }

    public static String get(int index) {
        return "ProviderNameStrings_" + index;
    }
}
