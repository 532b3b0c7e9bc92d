package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PrefixStrings" and the index) and nothing is decoded.
 */
public final class PrefixStrings {
    private PrefixStrings() {
    }

    public static String decode(int index) {
        return "PrefixStrings_" + index;
    }

    public static String get(int index) {
        return decode(index);
    }

    public static String prefix(int index) {
        return decode(index);
    }
}
