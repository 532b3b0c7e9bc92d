package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FallbackHashText" and the index) and nothing is decoded.
 */
public final class FallbackHashText {
    private FallbackHashText() {
    }

    public static String decode(int index) {
        return "FallbackHashText_" + index;
    }
}
