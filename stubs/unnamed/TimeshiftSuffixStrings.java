package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TimeshiftSuffixStrings" and the index) and nothing is decoded.
 */
public final class TimeshiftSuffixStrings {
    private TimeshiftSuffixStrings() {
    }

    public static String get(int index) {
        return "TimeshiftSuffixStrings_" + index;
    }
}
