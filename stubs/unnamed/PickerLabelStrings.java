package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PickerLabelStrings" and the index) and nothing is decoded.
 */
public final class PickerLabelStrings {
    private PickerLabelStrings() {
    }

    public static String decode(int index) {
        return "PickerLabelStrings_" + index;
    }
}
