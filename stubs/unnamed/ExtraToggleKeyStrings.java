package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ExtraToggleKeyStrings" and the index) and nothing is decoded.
 */
public final class ExtraToggleKeyStrings {
    private ExtraToggleKeyStrings() {
    }

    public static String decode(int index) {
        return "ExtraToggleKeyStrings_" + index;
    }
}
