package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PathStrings" and the index) and nothing is decoded.
 */
public final class PathStrings {
    private PathStrings() {
    }

    public static String get(int index) {
        return "PathStrings_" + index;
    }

    public static String getString(int index) {
        return "PathStrings_" + index;
    }
}
