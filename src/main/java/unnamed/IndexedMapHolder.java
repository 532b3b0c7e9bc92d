package unnamed;

/**
 * A seek table read by CommonUtils.readIndexEntries: each point's sample position and the byte
 * offset of its frame, in the table's order.
 */
public final class IndexedMapHolder {
    public final long[] positions;
    public final long[] offsets;

    public IndexedMapHolder(long[] positions, long[] offsets) {
        this.positions = positions;
        this.offsets = offsets;
    }
}
