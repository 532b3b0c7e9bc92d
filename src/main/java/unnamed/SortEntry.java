package unnamed;

/**
 * An entry ordered by two keys (ChannelIconBinder kind 2): primaryKey first, secondaryKey only to
 * break a tie, both ascending.
 */
public final class SortEntry {
    public final long primaryKey;
    public final long secondaryKey;

    public SortEntry(long primaryKey, long secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
