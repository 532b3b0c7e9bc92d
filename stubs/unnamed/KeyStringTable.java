package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("KeyStringTable" and the index) and nothing is decoded.
 */
public final class KeyStringTable {
    private KeyStringTable() {
    }

    public static String get(int index) {
        return "KeyStringTable_" + index;
    }
}
