package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TextKeyStrings" and the index) and nothing is decoded.
 */
public final class TextKeyStrings {
    private TextKeyStrings() {
    }

    public static String decode(int index) {
        return "TextKeyStrings_" + index;
    }
}
