package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("HistoryItemStrings" and the index) and nothing is decoded.
 */
public final class HistoryItemStrings {
    private HistoryItemStrings() {
    }

    public static String get(int index) {
        return "HistoryItemStrings_" + index;
    }
}
