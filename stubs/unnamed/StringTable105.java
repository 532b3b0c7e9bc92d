package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable105" and the index) and nothing is decoded.
 */
public final class StringTable105 {
    private StringTable105() {
    }

    public static String get(int index) {
        return "StringTable105_" + index;
    }
}
