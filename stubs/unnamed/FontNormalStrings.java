package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FontNormalStrings" and the index) and nothing is decoded.
 */
public final class FontNormalStrings {
    private FontNormalStrings() {
    }

    public static String decode(int index) {
        return "FontNormalStrings_" + index;
    }
}
