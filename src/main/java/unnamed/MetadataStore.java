package unnamed;

/**
 * The VOD metadata's stored columns (poster, length, age, seasons, episodes, people, others by
 * number); SwitchedLambda 24 labels one column's size.
 */
public final class MetadataStore {
    private MetadataStore() {
    }

    /** How many bytes one column takes. */
    public static final class ColumnStat {
        public final int column;
        public final long bytes;

        public ColumnStat(int column, long bytes) {
            this.column = column;
            this.bytes = bytes;
        }
    }
}
