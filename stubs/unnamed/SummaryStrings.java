package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("SummaryStrings" and the index) and nothing is decoded.
 */
public final class SummaryStrings {
    private SummaryStrings() {
    }

    public static String get(int index) {
        return "SummaryStrings_" + index;
    }
}
