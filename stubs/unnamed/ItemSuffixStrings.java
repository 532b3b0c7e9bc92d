package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ItemSuffixStrings" and the index) and nothing is decoded.
 */
public final class ItemSuffixStrings {
    private ItemSuffixStrings() {
    }

    public static String decode(int index) {
        return "ItemSuffixStrings_" + index;
    }
}
