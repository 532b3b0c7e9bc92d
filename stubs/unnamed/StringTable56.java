package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable56" and the index) and nothing is decoded.
 */
public final class StringTable56 {
    private StringTable56() {
    }

    public static String decode(int index) {
        return "StringTable56_" + index;
    }

    public static String get(int index) {
        return "StringTable56_" + index;
    }
}
