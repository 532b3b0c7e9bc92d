package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FlagSectionStrings" and the index) and nothing is decoded.
 */
public final class FlagSectionStrings {
    private FlagSectionStrings() {
    }

    public static String decode(int index) {
        return "FlagSectionStrings_" + index;
    }
}
