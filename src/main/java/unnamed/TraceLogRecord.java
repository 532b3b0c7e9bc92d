package unnamed;

/**
 * One record of the trace log: the time it was logged and its UTF-8 text (already cut to the
 * rotator's record limit). size counts the text's bytes, which the buffer sums against its
 * capacity.
 */
public final class TraceLogRecord {
    public final long time;
    public final byte[] bytes;
    public final int size;

    public TraceLogRecord(long time, byte[] bytes) {
        this.time = time;
        this.bytes = bytes;
        this.size = bytes.length;
    }
}
