package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable78" and the index) and nothing is decoded.
 */
public final class StringTable78 {
    private StringTable78() {
    }

    public static String get(int index) {
        return "StringTable78_" + index;
    }
}
