package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringTable92" and the index) and nothing is decoded.
 */
public final class StringTable92 {
    private StringTable92() {
    }

    public static String get(int index) {
        return "StringTable92_" + index;
    }
}
