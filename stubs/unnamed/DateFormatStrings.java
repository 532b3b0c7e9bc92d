package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (the date pattern of a playlist's
 * refresh-at attribute, DateFormatter.shared): each hidden string is given its own name
 * ("DateFormatStrings" and the index) and nothing is decoded.
 */
public final class DateFormatStrings {
    private DateFormatStrings() {
    }

    public static String decode(int index) {
        return "DateFormatStrings_" + index;
    }
}
