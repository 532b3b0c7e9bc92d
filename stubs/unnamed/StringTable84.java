package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable84" and the index) and nothing is decoded.
 */
public final class StringTable84 {
    private StringTable84() {
    }

    public static String get(int index) {
        return "StringTable84_" + index;
    }
}
