package unnamed;

/**
 * The kind of media source a stream is opened as ("hls", "dash", "ss", "ts" and the other
 * extractor formats). Two specs of the same type are equal, so the set of types that failed for a
 * stream can be looked up with a new spec.
 */
public final class SourceTypeSpec {
    public final String type;

    public SourceTypeSpec(String type) {
        this.type = type;
    }

    /** Reads a source type as playlists and settings write it. */
    public static final class Parser {
        /** The type the text names, trimmed and lower-cased; null for none ("?" stands for unset). */
        public static String parse(String text) {
            if (text == null) {
                return null;
            }
            String type = text.trim().toLowerCase(java.util.Locale.ROOT);
            return type.isEmpty() ? null : type;
        }
    }

    /** The text the playback log shows for a type. */
    public static String describe(String type) {
        return "SourceTypeSpec(type=" + type + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SourceTypeSpec && java.util.Objects.equals(this.type, ((SourceTypeSpec) other).type);
    }

    @Override
    public int hashCode() {
        return this.type == null ? 0 : this.type.hashCode();
    }

    @Override
    public String toString() {
        return describe(this.type);
    }
}
