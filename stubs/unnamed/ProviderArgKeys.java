package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ProviderArgKeys" and the index) and nothing is decoded.
 */
public final class ProviderArgKeys {
    private ProviderArgKeys() {
    }

    public static String decode(int index) {
        return "ProviderArgKeys_" + index;
    }
}
