package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtensionTable" and the index) and nothing is decoded.
 */
public final class ExtensionTable {
    private ExtensionTable() {
    }

    public static String decode(int index) {
        return "ExtensionTable_" + index;
    }

    public static String get(int index) {
        return decode(index);
    }
}
