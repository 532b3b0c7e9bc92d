package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable1" and the index) and nothing is decoded.
 */
public final class StringTable1 {
    private StringTable1() {
    }

    public static String decode(int index) {
        return "StringTable1_" + index;
    }

    public static String get(int index) {
        return "StringTable1_" + index;
    }
}
