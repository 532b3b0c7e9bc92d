package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UnflaggedAltStrings" and the index) and nothing is decoded.
 */
public final class UnflaggedAltStrings {
    private UnflaggedAltStrings() {
    }

    public static String decode(int index) {
        return "UnflaggedAltStrings_" + index;
    }
}
