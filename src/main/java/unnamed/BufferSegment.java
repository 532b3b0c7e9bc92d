package unnamed;

/**
 * One piece of a byte buffer: data[pos, limit) holds the readable bytes. Segments link into
 * lists through next and prev, and {@link SegmentRecycler} keeps unlinked ones for reuse. A
 * shared segment's array is also seen by another segment, so it is never recycled or written to.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        this.data = new byte[SIZE];
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
    }
}
