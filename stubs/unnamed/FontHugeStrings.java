package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FontHugeStrings" and the index) and nothing is decoded.
 */
public final class FontHugeStrings {
    private FontHugeStrings() {
    }

    public static String decode(int index) {
        return "FontHugeStrings_" + index;
    }
}
