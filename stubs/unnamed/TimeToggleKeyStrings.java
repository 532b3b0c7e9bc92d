package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TimeToggleKeyStrings" and the index) and nothing is decoded.
 */
public final class TimeToggleKeyStrings {
    private TimeToggleKeyStrings() {
    }

    public static String decode(int index) {
        return "TimeToggleKeyStrings_" + index;
    }
}
