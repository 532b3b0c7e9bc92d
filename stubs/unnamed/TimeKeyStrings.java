package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TimeKeyStrings" and the index) and nothing is decoded.
 */
public final class TimeKeyStrings {
    private TimeKeyStrings() {
    }

    public static String decode(int index) {
        return "TimeKeyStrings_" + index;
    }
}
