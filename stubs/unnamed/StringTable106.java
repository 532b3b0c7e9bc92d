package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable106" and the index) and nothing is decoded.
 */
public final class StringTable106 {
    private StringTable106() {
    }

    public static String get(int index) {
        return "StringTable106_" + index;
    }
}
