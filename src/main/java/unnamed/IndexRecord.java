package unnamed;

/** One xz Index record: a Block's unpadded size and uncompressed size. */
public final class IndexRecord {
    public final long unpadded;
    public final long uncompressed;

    public IndexRecord(long unpadded, long uncompressed) {
        this.unpadded = unpadded;
        this.uncompressed = uncompressed;
    }
}
