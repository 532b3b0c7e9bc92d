package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TextLabelStrings" and the index) and nothing is decoded.
 */
public final class TextLabelStrings {
    private TextLabelStrings() {
    }

    public static String decode(int index) {
        return "TextLabelStrings_" + index;
    }
}
