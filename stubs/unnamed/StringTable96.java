package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable96" and the index) and nothing is decoded.
 */
public final class StringTable96 {
    private StringTable96() {
    }

    public static String get(int index) {
        return "StringTable96_" + index;
    }
}
