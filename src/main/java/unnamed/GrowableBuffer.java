/*
 * Holds a byte buffer, and an optional secondary buffer, that grows on demand. It allocates heap
 * or direct storage by mode, or throws instead of growing. Callers use ensureCapacity before
 * writing, flipBuffers before reading, and clearFlags to reset for reuse.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.CryptoInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class GrowableBuffer extends BitFlagHolder {
    public ByteBuffer buffer;
    public boolean overflowed;
    public long position;
    public final CryptoInfo reader = new CryptoInfo();
    public ByteBuffer secondaryBuffer;
    /**
     * 1 allocates on the heap and 2 allocates direct memory; any other value makes allocate throw.
     */
    public final int allocationMode;
    /**
     * Added to every ensureCapacity request.
     */
    public final int extraCapacity;


    @Override
    public void clearFlags() {
        flags = 0;
        ByteBuffer byteBuffer = buffer;
        if(byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = secondaryBuffer;
        if(byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        overflowed = false;
    }

    public final ByteBuffer allocate(int i) {
        int mode = allocationMode;
        if(mode == 1) {
            return ByteBuffer.allocate(i);
        }
        if(mode == 2) {
            return ByteBuffer.allocateDirect(i);
        }
        ByteBuffer byteBuffer = buffer;
        // Reports the current capacity, or 0 with no buffer, against the requested size.
        throw new BufferTooSmallException(Preconditions4.format("Buffer too small (", (byteBuffer == null ? 0 : byteBuffer.capacity()), " < ", i, ")"));
    }

    public final void ensureCapacity(int i) {
        int i2 = i + extraCapacity;
        ByteBuffer byteBuffer = buffer;
        if(byteBuffer == null) {
            buffer = allocate(i2);
        } else if(byteBuffer.capacity() < byteBuffer.position() + i2) {
            ByteBuffer allocate = allocate(i2 + byteBuffer.position());
            // Keeps the old byte order, since a new ByteBuffer starts big-endian.
            allocate.order(byteBuffer.order());
            if(byteBuffer.position() > 0) {
                ((Buffer) byteBuffer).flip();
                allocate.put(byteBuffer);
            }
            buffer = allocate;
        } else {
            buffer = byteBuffer;
        }
    }

    public final void flipBuffers() {
        ByteBuffer byteBuffer = buffer;
        if(byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer byteBuffer2 = secondaryBuffer;
        if(byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }

    public GrowableBuffer(int i, int i2) {
        allocationMode = i;
        extraCapacity = i2;
    }

    public static final class BufferTooSmallException extends IllegalStateException {
        public BufferTooSmallException(String str) {
            super(str);
        }
    }
}
