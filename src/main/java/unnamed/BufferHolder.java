/*
 * Holds a reusable ByteBuffer and creates new buffers on the heap or off heap, depending on
 * allocationType.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferHolder {
    public final int allocationType;
    public final BufferPool pool;

    public ByteBuffer buffer;
    public long timestamp;
    public int position;
    public int limit;

    public BufferHolder(final int allocationType) {
        this.pool = new BufferPool();
        this.allocationType = allocationType;
    }

    public final void clearBuffer() {
        final ByteBuffer buffer = this.buffer;
        // clear() resets position and limit but leaves the contents. The cast binds the call to
        // Buffer's own method rather than ByteBuffer's covariant override.
        if (buffer != null) {
            ((Buffer) buffer).clear();
        }
    }

    public final ByteBuffer allocate(final int capacity) {
        final int allocationType = this.allocationType;
        if (allocationType == 1) {
            return ByteBuffer.allocate(capacity);
        }
        // Any type other than 1 or 2 reports the current capacity against the requested one
        // through Diagnostics.fail, and returns null if that call returns.
        if (allocationType != 2) {
            final ByteBuffer buffer = this.buffer;
            Diagnostics.fail(Preconditions4.format("Buffer too small (", (buffer == null) ? 0 : buffer.capacity(), " < ", capacity, ")"));
            return null;
        }
        return ByteBuffer.allocateDirect(capacity);
    }
}
