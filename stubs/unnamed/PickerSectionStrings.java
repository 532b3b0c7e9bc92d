package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PickerSectionStrings" and the index) and nothing is decoded.
 */
public final class PickerSectionStrings {
    private PickerSectionStrings() {
    }

    public static String decode(int index) {
        return "PickerSectionStrings_" + index;
    }
}
