package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FlaggedAltStrings" and the index) and nothing is decoded.
 */
public final class FlaggedAltStrings {
    private FlaggedAltStrings() {
    }

    public static String decode(int index) {
        return "FlaggedAltStrings_" + index;
    }
}
