package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PathEndStrings" and the index) and nothing is decoded.
 */
public final class PathEndStrings {
    private PathEndStrings() {
    }

    public static String decode(int index) {
        return "PathEndStrings_" + index;
    }
}
