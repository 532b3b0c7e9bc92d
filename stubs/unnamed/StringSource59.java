package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringSource59" and the index) and nothing is decoded.
 */
public final class StringSource59 {
    private StringSource59() {
    }

    public static String decode(int index) {
        return "StringSource59_" + index;
    }
}
