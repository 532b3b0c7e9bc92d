package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable107" and the index) and nothing is decoded.
 */
public final class StringTable107 {
    private StringTable107() {
    }

    public static String get(int index) {
        return "StringTable107_" + index;
    }
}
