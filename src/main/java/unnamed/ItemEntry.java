package unnamed;

/**
 * One provider's part of a VOD catalog: its rows packed in a table (titles, kinds, genres,
 * ratings), and the on-disk index with posters and durations when the provider has one.
 */
public final class ItemEntry {
    public final PackedTable packed;
    public final CacheIndex2 index;

    public ItemEntry(PackedTable packed, CacheIndex2 index) {
        this.packed = packed;
        this.index = index;
    }

    public final int size() {
        return packed.size;
    }
}
