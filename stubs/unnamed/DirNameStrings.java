package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DirNameStrings" and the index) and nothing is decoded.
 */
public final class DirNameStrings {
    private DirNameStrings() {
    }

    public static String decode(int index) {
        return "DirNameStrings_" + index;
    }
}
