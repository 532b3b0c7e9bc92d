package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ProviderLabels" and the index) and nothing is decoded.
 */
public final class ProviderLabels {
    private ProviderLabels() {
    }

    public static String get(int index) {
        return "ProviderLabels_" + index;
    }
}
