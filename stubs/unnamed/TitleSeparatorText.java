package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TitleSeparatorText" and the index) and nothing is decoded.
 */
public final class TitleSeparatorText {
    private TitleSeparatorText() {
    }

    public static String decode(int index) {
        return "TitleSeparatorText_" + index;
    }
}
