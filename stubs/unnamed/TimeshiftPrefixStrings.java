package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TimeshiftPrefixStrings" and the index) and nothing is decoded.
 */
public final class TimeshiftPrefixStrings {
    private TimeshiftPrefixStrings() {
    }

    public static String get(int index) {
        return "TimeshiftPrefixStrings_" + index;
    }
}
