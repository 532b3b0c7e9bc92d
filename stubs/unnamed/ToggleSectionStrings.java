package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ToggleSectionStrings" and the index) and nothing is decoded.
 */
public final class ToggleSectionStrings {
    private ToggleSectionStrings() {
    }

    public static String decode(int index) {
        return "ToggleSectionStrings_" + index;
    }
}
