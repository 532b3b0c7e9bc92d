package unnamed;

/**
 * Hands out the large arrays that the compressors work in. This base keeps nothing: each request
 * gets a new array and released arrays are left to the garbage collector; PrimitiveArrayPool reuses them.
 */
public class ArrayPool {
    public static final ArrayPool DEFAULT = new ArrayPool();

    public byte[] getByteArray(int size) {
        return new byte[size];
    }

    // A new int array is already zeroed, so fillWithZeros only matters for a reused one.
    public int[] getIntArray(int size, boolean fillWithZeros) {
        return new int[size];
    }

    public void releaseByteArray(byte[] array) {
        // Nothing is kept for reuse here.
    }

    public void releaseIntArray(int[] array) {
        // Nothing is kept for reuse here.
    }
}
