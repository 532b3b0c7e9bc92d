package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LastKeyStrings" and the index) and nothing is decoded.
 */
public final class LastKeyStrings {
    private LastKeyStrings() {
    }

    public static String decode(int index) {
        return "LastKeyStrings_" + index;
    }

    public static String getOrNull(int index) {
        return decode(index);
    }
}
