package unnamed;

/** StringBuilder shortcuts for the messages and labels that are built piece by piece. */
public final class TextBuilders {

    private TextBuilders() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding prefix, value and separator, ready for the next value. */
    public static StringBuilder of(long value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }

    /** A builder holding prefix, first, separator, second and the closing separator. */
    public static StringBuilder of(String prefix, int first, String separator, int second, String end) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(end);
    }

    /** Appends value and unit and returns the text, e.g. "48000" and "Hz". */
    public static String finish(StringBuilder builder, int value, String unit) {
        return builder.append(value).append(unit).toString();
    }

    /** Appends head, then text from index start on, and returns the whole: "A" + "bc" from 1 gives "Ac". */
    public static String appendWithRest(StringBuilder builder, String head, String text, int start) {
        return builder.append(head).append(text.substring(start)).toString();
    }

    public static String appendFrom(StringBuilder builder, String head, String text, int start) {
        return appendWithRest(builder, head, text, start);
    }
}
