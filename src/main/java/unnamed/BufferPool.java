package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out byte arrays for the compression streams' windows and chunk buffers and takes them back
 * when a stream is done, so the next stream of the same buffer size reuses them. It is the
 * compressors' ArrayPool too (both stand for xz's ArrayCache): its byte arrays are the pooled ones.
 */
public class BufferPool extends ArrayPool {
    private static final int MAX_CACHED_PER_SIZE = 4;

    private final Map<Integer, ArrayDeque<byte[]>> released = new HashMap<>();

    /**
     * Returns a zero-filled array of exactly {@code size} bytes, reused when one was released.
     */
    public synchronized byte[] allocate(int size) {
        ArrayDeque<byte[]> arrays = this.released.get(size);
        if (arrays != null) {
            byte[] array = arrays.pollLast();
            if (array != null) {
                Arrays.fill(array, (byte) 0);
                return array;
            }
        }
        return new byte[size];
    }

    /**
     * Takes back an array that its stream no longer uses; a few arrays per size are kept.
     */
    public synchronized void release(byte[] array) {
        if (array == null) {
            return;
        }
        ArrayDeque<byte[]> arrays = this.released.get(array.length);
        if (arrays == null) {
            arrays = new ArrayDeque<>();
            this.released.put(array.length, arrays);
        }
        if (arrays.size() < MAX_CACHED_PER_SIZE) {
            arrays.addLast(array);
        }
    }

    @Override
    public byte[] getByteArray(int size) {
        return allocate(size);
    }

    @Override
    public void releaseByteArray(byte[] array) {
        release(array);
    }
}
