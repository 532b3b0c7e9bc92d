package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("NumberLabelStrings" and the index) and nothing is decoded.
 */
public final class NumberLabelStrings {
    private NumberLabelStrings() {
    }

    public static String decode(int index) {
        return "NumberLabelStrings_" + index;
    }
}
