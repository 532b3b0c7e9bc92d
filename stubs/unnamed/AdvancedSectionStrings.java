package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AdvancedSectionStrings" and the index) and nothing is decoded.
 */
public final class AdvancedSectionStrings {
    private AdvancedSectionStrings() {
    }

    public static String decode(int index) {
        return "AdvancedSectionStrings_" + index;
    }
}
