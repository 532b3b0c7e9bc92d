package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("KeyTable" and the index) and nothing is decoded.
 */
public final class KeyTable {
    private KeyTable() {
    }

    public static String decode(int index) {
        return "KeyTable_" + index;
    }

    public static String get(int index) {
        return decode(index);
    }
}
