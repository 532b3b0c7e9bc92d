package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable74" and the index) and nothing is decoded.
 */
public final class StringTable74 {
    private StringTable74() {
    }

    public static String decode(int index) {
        return "StringTable74_" + index;
    }

    public static String get(int index) {
        return "StringTable74_" + index;
    }
}
