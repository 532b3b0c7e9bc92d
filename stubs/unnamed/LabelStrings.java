package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelStrings" and the index) and nothing is decoded.
 */
public final class LabelStrings {
    private LabelStrings() {
    }

    public static String decode(int index) {
        return "LabelStrings_" + index;
    }

    public static String get(int index) {
        return "LabelStrings_" + index;
    }
}
