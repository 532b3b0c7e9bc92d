package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("EntryKeyStrings" and the index) and nothing is decoded.
 */
public final class EntryKeyStrings {
    private EntryKeyStrings() {
    }

    public static String decode(int index) {
        return "EntryKeyStrings_" + index;
    }

    public static String lookup(int index) {
        return "EntryKeyStrings_" + index;
    }
}
