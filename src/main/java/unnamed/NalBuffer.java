/*
 * Collects byte ranges into a growable buffer, and only while active is set. The size field tracks
 * how many bytes of the buffer are in use.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public static final byte[] startCode = {0, 0, 1};
    public boolean active;
    public byte[] buffer;
    public int index;
    public int size;

    /**
     * Copies data[nal_index, len) to the end of the used part of the buffer. The caller must
     * ensure len >= nal_index and that buffer is non-null.
     */
    public final void appendRange(int nal_index, byte[] data, int len) {
        if (!this.active) {
            return;
        }
        int n = len - nal_index;
        byte[] buffer = this.buffer;
        int length = buffer.length;
        int textLength = this.size + n;
        if (length < textLength) {
            // When space runs short, the buffer grows to twice the needed size. For example, with
            // size 10, capacity 12 and 5 new bytes, it needs 15 and is reallocated to 30.
            this.buffer = Arrays.copyOf(buffer, textLength + textLength);
        }
        System.arraycopy(data, nal_index, this.buffer, this.size, n);
        this.size += n;
    }
}
