package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable55" and the index) and nothing is decoded.
 */
public final class StringTable55 {
    private StringTable55() {
    }

    public static String decode(int index) {
        return "StringTable55_" + index;
    }

    public static String get(int index) {
        return "StringTable55_" + index;
    }
}
