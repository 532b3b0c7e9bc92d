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
}
