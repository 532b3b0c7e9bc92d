package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PathKeyStrings" and the index) and nothing is decoded.
 */
public final class PathKeyStrings {
    private PathKeyStrings() {
    }

    public static String lookup(int index) {
        return "PathKeyStrings_" + index;
    }
}
