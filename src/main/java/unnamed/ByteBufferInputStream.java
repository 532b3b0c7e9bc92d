/*
 * Reads a chain of ByteBuffers, supplied by an iterator, as one continuous InputStream. nextBuffer
 * loads the cursor fields (position, plus either array and arrayOffset or a native address) for
 * each buffer in turn. Single-byte reads come from the heap array when the buffer has one, and
 * otherwise from native memory through UnsafeUtil. End of stream is reported once bufferIndex
 * reaches bufferCount.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
    public Iterator buffers;
    public ByteBuffer currentBuffer;
    public int bufferCount;
    public int bufferIndex;
    /**
     * Absolute index inside currentBuffer. It starts from that buffer's own position, not from
     * zero.
     */
    public int position;
    public int arrayOffset;
    public long address;
    public boolean hasArray;
    public byte[] array;

    public final void advance(int n) {
        position += n;
        // Landing exactly on the limit switches buffers at once, so a later read never starts on
        // an exhausted buffer.
        if (position == currentBuffer.limit()) nextBuffer();
    }

    public final boolean nextBuffer() {
        // The index goes up even when no buffer follows, which is what lets read's bufferIndex ==
        // bufferCount check report the end.
        bufferIndex++;
        if (!buffers.hasNext()) return false;
        currentBuffer = (ByteBuffer) buffers.next();
        position = currentBuffer.position();
        boolean hasArray = currentBuffer.hasArray();
        this.hasArray = hasArray;
        if (hasArray) {
            array = currentBuffer.array();
            arrayOffset = currentBuffer.arrayOffset();
        } else {
            // A buffer without a backing array is read through its raw base address, and array is
            // cleared so no earlier heap array is read by mistake.
            address = UnsafeUtil.getAddress(currentBuffer);
            array = null;
        }
        return true;
    }

    @Override
    public final int read() throws IOException {
        if (bufferIndex == bufferCount) return -1;
        if (hasArray) {
            int byteAt = array[position + arrayOffset];
            advance(1);
            // Masking gives 0..255; for example, byte -1 becomes 255, so -1 stays free to mean end
            // of stream.
            return byteAt & 255;
        }
        int byteAt2 = UnsafeUtil.memory.getByte(position + address);
        advance(1);
        return byteAt2 & 255;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (bufferIndex == bufferCount) return -1;
        // Each call reads from at most the current buffer. With 10 bytes left and len 64, it
        // returns 10.
        int remaining = currentBuffer.limit() - position;
        if (len > remaining) len = remaining;
        if (hasArray) {
            System.arraycopy(array, position + arrayOffset, b, off, len);
            advance(len);
        } else {
            // A relative get reads from the buffer's own position, so that position is moved to
            // the cursor for the copy and then restored.
            int pos = currentBuffer.position();
            currentBuffer.position(position);
            currentBuffer.get(b, off, len);
            currentBuffer.position(pos);
            advance(len);
        }
        return len;
    }
}
