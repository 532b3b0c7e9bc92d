package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("IntervalKeyStrings" and the index) and nothing is decoded.
 */
public final class IntervalKeyStrings {
    private IntervalKeyStrings() {
    }

    public static String decode(int index) {
        return "IntervalKeyStrings_" + index;
    }
}
