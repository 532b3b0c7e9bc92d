package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FlaggedStrings" and the index) and nothing is decoded.
 */
public final class FlaggedStrings {
    private FlaggedStrings() {
    }

    public static String decode(int index) {
        return "FlaggedStrings_" + index;
    }
}
