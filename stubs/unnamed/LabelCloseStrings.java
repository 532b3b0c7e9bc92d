package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("LabelCloseStrings" and the index) and nothing is decoded.
 */
public final class LabelCloseStrings {
    private LabelCloseStrings() {
    }

    public static String decode(int index) {
        return "LabelCloseStrings_" + index;
    }
}
