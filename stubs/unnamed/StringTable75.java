package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable75" and the index) and nothing is decoded.
 */
public final class StringTable75 {
    private StringTable75() {
    }

    public static String decode(int index) {
        return "StringTable75_" + index;
    }

    public static String get(int index) {
        return "StringTable75_" + index;
    }
}
