package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("PickerKeyStrings" and the index) and nothing is decoded.
 */
public final class PickerKeyStrings {
    private PickerKeyStrings() {
    }

    public static String decode(int index) {
        return "PickerKeyStrings_" + index;
    }
}
