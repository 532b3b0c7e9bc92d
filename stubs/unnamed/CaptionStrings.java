package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("CaptionStrings" and the index) and nothing is decoded.
 */
public final class CaptionStrings {
    private CaptionStrings() {
    }

    public static String decode(int index) {
        return "CaptionStrings_" + index;
    }

    public static String get(int index) {
        return "CaptionStrings_" + index;
    }
}
