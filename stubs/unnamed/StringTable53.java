package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable53" and the index) and nothing is decoded.
 */
public final class StringTable53 {
    private StringTable53() {
    }

    public static String decode(int index) {
        return "StringTable53_" + index;
    }

    public static String get(int index) {
        return "StringTable53_" + index;
    }
}
