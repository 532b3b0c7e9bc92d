package unnamed;

/** A settings entry's text value with optional hint and summary (Kotlin default mask last). */
public final class TextValue {
    public final String text;
    public final String hint;
    public final String summary;

    public TextValue(String text, String hint, String summary, int defaults) {
        this.text = text;
        this.hint = hint;
        this.summary = summary;
    }
}
