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

    /** Appends the value and the tail and returns the whole text. */
    public static String finish(StringBuilder builder, long value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** A builder with the label, the first value, the second label and value, and the tail. */
    public static StringBuilder appendFields(String label, int first, String label2, int second, String tail) {
        return new StringBuilder().append(label).append(first).append(label2).append(second).append(tail);
    }
}
