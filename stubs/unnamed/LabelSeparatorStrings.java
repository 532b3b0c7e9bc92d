package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelSeparatorStrings" and the index) and nothing is decoded.
 */
public final class LabelSeparatorStrings {
    private LabelSeparatorStrings() {
    }

    public static String decode(int index) {
        return "LabelSeparatorStrings_" + index;
    }
}
