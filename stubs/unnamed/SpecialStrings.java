package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SpecialStrings" and the index) and nothing is decoded.
 */
public final class SpecialStrings {
    private SpecialStrings() {
    }

    public static String decode(int index) {
        return "SpecialStrings_" + index;
    }
}
