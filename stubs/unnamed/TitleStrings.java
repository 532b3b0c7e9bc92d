package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TitleStrings" and the index) and nothing is decoded.
 */
public final class TitleStrings {
    private TitleStrings() {
    }

    public static String decode(int index) {
        return "TitleStrings_" + index;
    }

    public static String get(int index) {
        return "TitleStrings_" + index;
    }
}
