package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable91" and the index) and nothing is decoded.
 */
public final class StringTable91 {
    private StringTable91() {
    }

    public static String get(int index) {
        return "StringTable91_" + index;
    }
}
