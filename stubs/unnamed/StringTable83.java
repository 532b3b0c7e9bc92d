package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable83" and the index) and nothing is decoded.
 */
public final class StringTable83 {
    private StringTable83() {
    }

    public static String get(int index) {
        return "StringTable83_" + index;
    }
}
