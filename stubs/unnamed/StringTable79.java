package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable79" and the index) and nothing is decoded.
 */
public final class StringTable79 {
    private StringTable79() {
    }

    public static String get(int index) {
        return "StringTable79_" + index;
    }
}
