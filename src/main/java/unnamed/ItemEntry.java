package unnamed;

/**
 * One provider's part of a VOD catalog: its rows packed in a table (titles, kinds, genres,
 * ratings), and the on-disk index with posters and durations when the provider has one.
 */
public final class ItemEntry {
    public final PackedTable packed;
    public final SectionedIndexFile index;

    public ItemEntry(PackedTable packed, SectionedIndexFile index) {
        this.packed = packed;
        this.index = index;
    }

    public final int size() {
        return packed.size;
    }
}
