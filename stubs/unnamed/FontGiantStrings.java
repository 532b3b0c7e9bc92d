package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FontGiantStrings" and the index) and nothing is decoded.
 */
public final class FontGiantStrings {
    private FontGiantStrings() {
    }

    public static String decode(int index) {
        return "FontGiantStrings_" + index;
    }
}
