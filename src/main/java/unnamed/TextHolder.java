package unnamed;

/** A text entry handed on as one value (SwitchTask3 3 reads entry.text, trimmed and lower-cased). */
public final class TextHolder {
    public final Entry entry;

    public TextHolder(String text) {
        this.entry = new Entry(text);
    }

    public static final class Entry {
        public final String text;

        public Entry(String text) {
            this.text = text;
        }
    }
}
