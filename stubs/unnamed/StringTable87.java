package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable87" and the index) and nothing is decoded.
 */
public final class StringTable87 {
    private StringTable87() {
    }

    public static String get(int index) {
        return "StringTable87_" + index;
    }
}
