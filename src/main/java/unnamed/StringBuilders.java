package unnamed;

/** StringBuilder helpers. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** {@code head} followed by {@code text} from index {@code from}, as in capitalizing a word. */
    public static String appendTail(StringBuilder builder, String head, String text, int from) {
        return builder.append(head).append(text, from, text.length()).toString();
    }

    /** Appends label, the value and then suffix (a data object's field in its toString). */
    public static void appendField(StringBuilder builder, String label, long value, String suffix) {
        builder.append(label);
        builder.append(value);
        builder.append(suffix);
    }

    /** A builder that starts with text. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** A builder that starts with the parts, one after the other. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
