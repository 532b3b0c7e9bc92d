package unnamed;

/** Text built from parts, as the compiled string templates build it (null reads "null"). */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String of(Object... parts) {
        return concat(parts);
    }

    public static String join4(Object first, Object second, Object third, Object fourth) {
        return concat(first, second, third, fourth);
    }

    /** Appends head and then text from index start on: the text with its head replaced. */
    public static String appendTail(StringBuilder sb, String head, String text, int start) {
        sb.append(head);
        sb.append(text.substring(start));
        return sb.toString();
    }
}
