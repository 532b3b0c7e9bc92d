package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TextKeyTable" and the index) and nothing is decoded.
 */
public final class TextKeyTable {
    private TextKeyTable() {
    }

    public static String decode(int index) {
        return "TextKeyTable_" + index;
    }
}
