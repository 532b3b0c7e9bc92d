package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DayActionText" and the index) and nothing is decoded.
 */
public final class DayActionText {
    private DayActionText() {
    }

    public static String get(int index) {
        return "DayActionText_" + index;
    }
}
