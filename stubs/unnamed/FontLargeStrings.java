package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FontLargeStrings" and the index) and nothing is decoded.
 */
public final class FontLargeStrings {
    private FontLargeStrings() {
    }

    public static String decode(int index) {
        return "FontLargeStrings_" + index;
    }
}
