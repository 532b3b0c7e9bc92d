package unnamed;

public final class MergeableBuffer extends GrowableBuffer
{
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
        com.google.android.exoplayer2.util.Assertions.checkArgument(!secondary.hasFlags(1073741824));
        com.google.android.exoplayer2.util.Assertions.checkArgument(!secondary.hasFlags(268435456));
        com.google.android.exoplayer2.util.Assertions.checkArgument(!secondary.hasFlags(4));

        if (appendCount > 0) {
            if (appendCount >= maxAppendCount) return false;
            if (secondary.hasFlags(Integer.MIN_VALUE) != hasFlags(Integer.MIN_VALUE)) return false;
            if (secondary.buffer != null && buffer != null) {
                if (buffer.position() + secondary.buffer.remaining() > 3072000) return false;
            }
        }

        if (appendCount++ == 0) {
            position = secondary.position;
            if (secondary.hasFlags(1)) flags = 1;
        }
        if (secondary.hasFlags(Integer.MIN_VALUE)) flags = Integer.MIN_VALUE;

        if (secondary.buffer != null) {
            ensureCapacity(secondary.buffer.remaining());
            buffer.put(secondary.buffer);
        }

        timestamp = secondary.position;
        return true;
    }

    public MergeableBuffer(int minBufferSize, int maxBufferSize) {super(minBufferSize, maxBufferSize); }
}
