package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable77" and the index) and nothing is decoded.
 */
public final class StringTable77 {
    private StringTable77() {
    }

    public static String get(int index) {
        return "StringTable77_" + index;
    }
}
