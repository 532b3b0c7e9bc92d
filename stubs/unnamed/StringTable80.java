package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable80" and the index) and nothing is decoded.
 */
public final class StringTable80 {
    private StringTable80() {
    }

    public static String get(int index) {
        return "StringTable80_" + index;
    }
}
