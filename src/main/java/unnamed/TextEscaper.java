package unnamed;

/**
 * Escapes a term that ActionTask6 kind 6 puts before '=' in a " term=" pattern: a backslash goes
 * before each backslash, space and '=' so that the term stays one key.
 */
public final class TextEscaper {
    public static final TextEscaper INSTANCE = new TextEscaper();

    private TextEscaper() {
    }

    public final String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == ' ' || c == '=') {
                out.append('\\');
            }
            out.append(c);
        }
        return out.toString();
    }
}
