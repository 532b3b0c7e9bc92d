package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("UnflaggedStrings" and the index) and nothing is decoded.
 */
public final class UnflaggedStrings {
    private UnflaggedStrings() {
    }

    public static String decode(int index) {
        return "UnflaggedStrings_" + index;
    }
}
