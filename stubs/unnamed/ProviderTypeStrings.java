package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (the one the item editor compares a
 * provider's type with): each hidden string is given its own name ("ProviderTypeStrings" and the
 * index) and nothing is decoded.
 */
public final class ProviderTypeStrings {
    private ProviderTypeStrings() {
    }

    public static String decode(int index) {
        return "ProviderTypeStrings_" + index;
    }
}
