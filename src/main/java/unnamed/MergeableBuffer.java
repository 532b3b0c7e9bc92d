/*
 * Batches several samples into one growing buffer. Each tryAppend either copies a sample's data in
 * and returns true, or refuses so the caller can flush the batch; clearFlags resets the count so
 * that a new batch can begin.
 */
package unnamed;

public final class MergeableBuffer extends GrowableBuffer
{
    /**
     * maxAppendCount caps the samples per batch; timestamp holds the position of the latest
     * appended sample.
     */
    public int maxAppendCount;
    public long timestamp;

    public int appendCount;

    @Override
    public final void clearFlags()
    {
        super.clearFlags();
        appendCount = 0;
    }

    public final boolean tryAppend(GrowableBuffer secondary)
    {
        // These checks throw IllegalArgumentException, so encrypted, supplemental-data and
        // end-of-stream samples must never be offered.
        com.google.android.exoplayer2.util.Assertions.checkArgument(!secondary.hasFlags(com.google.android.exoplayer2.C.BUFFER_FLAG_ENCRYPTED));
        com.google.android.exoplayer2.util.Assertions.checkArgument(!secondary.hasFlags(com.google.android.exoplayer2.C.BUFFER_FLAG_HAS_SUPPLEMENTAL_DATA));
        com.google.android.exoplayer2.util.Assertions.checkArgument(!secondary.hasFlags(com.google.android.exoplayer2.C.BUFFER_FLAG_END_OF_STREAM));

        // The first sample is always accepted. Later ones are refused on a full count, a
        // decode-only mismatch or growth past 3,072,000 bytes, for example 3,000,000 written plus
        // 100,000 remaining.
        if (appendCount > 0) {
            if (appendCount >= maxAppendCount) return false;
            if (secondary.hasFlags(com.google.android.exoplayer2.C.BUFFER_FLAG_DECODE_ONLY) != hasFlags(com.google.android.exoplayer2.C.BUFFER_FLAG_DECODE_ONLY)) return false;
            if (secondary.buffer != null && buffer != null) {
                if (buffer.position() + secondary.buffer.remaining() > 3072000) return false;
            }
        }

        // The batch takes its position and key-frame flag from its first sample only.
        if (appendCount++ == 0) {
            position = secondary.position;
            if (secondary.hasFlags(com.google.android.exoplayer2.C.BUFFER_FLAG_KEY_FRAME)) flags = com.google.android.exoplayer2.C.BUFFER_FLAG_KEY_FRAME;
        }
        if (secondary.hasFlags(com.google.android.exoplayer2.C.BUFFER_FLAG_DECODE_ONLY)) flags = com.google.android.exoplayer2.C.BUFFER_FLAG_DECODE_ONLY;

        if (secondary.buffer != null) {
            ensureCapacity(secondary.buffer.remaining());
            buffer.put(secondary.buffer);
        }

        timestamp = secondary.position;
        return true;
    }

    public MergeableBuffer(int minBufferSize, int maxBufferSize) {super(minBufferSize, maxBufferSize); }
}
