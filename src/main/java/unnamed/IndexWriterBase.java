package unnamed;

/**
 * The sums an xz Index keeps over its records (xz's IndexBase): the Blocks' padded sizes, their
 * uncompressed sizes, the size of the record list and the record count. A record that makes any of
 * them overflow, or the Index or Stream too big, raises the exception given at construction.
 */
public abstract class IndexWriterBase {
    public final IndexException invalidIndexException;
    public long blocksSum = 0L;
    public long uncompressedSum = 0L;
    /** Bytes of the record list: each record's two sizes as varints. */
    public long dataSize = 0L;
    public long recordCount = 0L;

    public IndexWriterBase(IndexException invalidIndexException) {
        this.invalidIndexException = invalidIndexException;
    }

    /** Index Indicator, record count, records and CRC32, before padding. */
    public final long getUnpaddedIndexSize() {
        return 1 + SharedUtils.varIntSize(this.recordCount) + this.dataSize + 4;
    }

    public final long getIndexSize() {
        return (getUnpaddedIndexSize() + 3) & ~3L;
    }

    /** Stream Header, Blocks, Index and Stream Footer (12 bytes each for header and footer). */
    public final long getStreamSize() {
        return 12 + this.blocksSum + getIndexSize() + 12;
    }

    public void record(long unpaddedSize, long uncompressedSize) throws IndexException {
        this.blocksSum += (unpaddedSize + 3) & ~3L;
        this.uncompressedSum += uncompressedSize;
        this.dataSize += SharedUtils.varIntSize(unpaddedSize) + SharedUtils.varIntSize(uncompressedSize);
        this.recordCount++;
        // The Index may be at most 2^34 bytes (the Backward Size field's limit).
        if (this.blocksSum < 0 || this.uncompressedSum < 0 || getIndexSize() > (1L << 34) || getStreamSize() < 0) {
            throw this.invalidIndexException;
        }
    }
}
