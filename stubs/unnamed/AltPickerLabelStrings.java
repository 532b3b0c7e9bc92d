package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AltPickerLabelStrings" and the index) and nothing is decoded.
 */
public final class AltPickerLabelStrings {
    private AltPickerLabelStrings() {
    }

    public static String decode(int index) {
        return "AltPickerLabelStrings_" + index;
    }
}
