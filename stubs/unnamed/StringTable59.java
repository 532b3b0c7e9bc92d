package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable59" and the index) and nothing is decoded.
 */
public final class StringTable59 {
    private StringTable59() {
    }

    public static String decode(int index) {
        return "StringTable59_" + index;
    }

    public static String get(int index) {
        return "StringTable59_" + index;
    }
}
