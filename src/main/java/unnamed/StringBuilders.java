package unnamed;

/** StringBuilder helpers. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** {@code head} followed by {@code text} from index {@code from}, as in capitalizing a word. */
    public static String appendTail(StringBuilder builder, String head, String text, int from) {
        return builder.append(head).append(text, from, text.length()).toString();
    }
}
