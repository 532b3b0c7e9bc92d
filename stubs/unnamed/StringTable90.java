package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable90" and the index) and nothing is decoded.
 */
public final class StringTable90 {
    private StringTable90() {
    }

    public static String get(int index) {
        return "StringTable90_" + index;
    }
}
