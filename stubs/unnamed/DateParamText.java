package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("DateParamText" and the index) and nothing is decoded.
 */
public final class DateParamText {
    private DateParamText() {
    }

    public static String get(int index) {
        return "DateParamText_" + index;
    }
}
