package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("ShiftKeyStrings" and the index) and nothing is decoded.
 */
public final class ShiftKeyStrings {
    private ShiftKeyStrings() {
    }

    public static String decode(int index) {
        return "ShiftKeyStrings_" + index;
    }
}
