package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable51" and the index) and nothing is decoded.
 */
public final class StringTable51 {
    private StringTable51() {
    }

    public static String decode(int index) {
        return "StringTable51_" + index;
    }

    public static String get(int index) {
        return "StringTable51_" + index;
    }
}
