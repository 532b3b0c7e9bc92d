package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable73" and the index) and nothing is decoded.
 */
public final class StringTable73 {
    private StringTable73() {
    }

    public static String decode(int index) {
        return "StringTable73_" + index;
    }

    public static String get(int index) {
        return "StringTable73_" + index;
    }
}
