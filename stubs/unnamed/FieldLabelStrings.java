package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("FieldLabelStrings" and the index) and nothing is decoded.
 */
public final class FieldLabelStrings {
    private FieldLabelStrings() {
    }

    public static String decode(int index) {
        return "FieldLabelStrings_" + index;
    }
}
