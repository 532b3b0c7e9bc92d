package unnamed;

/** Builds a string from its parts in the order given; a null part reads "null", as with +. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends head and then text from index from on, and returns the whole builder's text. */
    public static String appendTail(StringBuilder builder, String head, String text, int from) {
        return builder.append(head).append(text.substring(from)).toString();
    }
}
