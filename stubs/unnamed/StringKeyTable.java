package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("StringKeyTable" and the index) and nothing is decoded.
 */
public final class StringKeyTable {
    private StringKeyTable() {
    }

    public static String decode(int index) {
        return "StringKeyTable_" + index;
    }
}
