package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("IntKeyTable" and the index) and nothing is decoded.
 */
public final class IntKeyTable {
    private IntKeyTable() {
    }

    public static String decode(int index) {
        return "IntKeyTable_" + index;
    }
}
