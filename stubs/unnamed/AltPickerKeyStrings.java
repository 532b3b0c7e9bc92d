package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("AltPickerKeyStrings" and the index) and nothing is decoded.
 */
public final class AltPickerKeyStrings {
    private AltPickerKeyStrings() {
    }

    public static String decode(int index) {
        return "AltPickerKeyStrings_" + index;
    }
}
