package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ItemKeyStrings" and the index) and nothing is decoded.
 */
public final class ItemKeyStrings {
    private ItemKeyStrings() {
    }

    public static String decode(int index) {
        return "ItemKeyStrings_" + index;
    }

    public static String getOrNull(int index) {
        return decode(index);
    }
}
