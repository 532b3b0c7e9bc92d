package unnamed;

/**
 * Array helpers of the key and curve code: null-safe copies, joining, and content hashes that
 * mix each element in with a multiply by 257 (the same hashes for the same contents on every run).
 */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    /** A copy of the array, or null for null. */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] copyOf(byte[] data) {
        return copy(data);
    }

    /** The bytes of data from index {@code from} up to, not including, index {@code to}. */
    public static byte[] copyRange(int from, byte[] data, int to) {
        int length = to - from;
        if (length < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] result = new byte[length];
        // Bytes past the end of data are left zero, as in Arrays.copyOfRange.
        System.arraycopy(data, from, result, 0, Math.min(data.length - from, length));
        return result;
    }

    /** The parts one after another; null parts are skipped. */
    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            if (part != null) {
                length += part.length;
            }
        }
        byte[] result = new byte[length];
        int position = 0;
        for (byte[] part : parts) {
            if (part != null) {
                System.arraycopy(part, 0, result, position, part.length);
                position += part.length;
            }
        }
        return result;
    }

    public static byte[] concatenate(byte[]... parts) {
        return concat(parts);
    }

    /** A content hash of the bytes; 0 for null. */
    public static int hash(byte[] data) {
        if (data == null) {
            return 0;
        }
        int i = data.length;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }

    public static int hashOf(byte[] data) {
        return hash(data);
    }

    public static int hashBytes(byte[] data) {
        return hash(data);
    }

    /** A content hash of the first {@code length} ints of data; 0 for null. */
    public static int hash(int length, int[] data) {
        if (data == null) {
            return 0;
        }
        int i = length;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }

    public static int hashInts(int length, int[] data) {
        return hash(length, data);
    }

    public static int hashWords(int length, int[] data) {
        return hash(length, data);
    }

    /** A content hash of all the ints of data; 0 for null. */
    public static int arrayHash(int[] data) {
        return data == null ? 0 : hash(data.length, data);
    }

    /** A content hash of the first {@code length} longs of data, low half then high half of each. */
    public static int hash(long[] data, int length) {
        if (data == null) {
            return 0;
        }
        int i = length;
        int hc = i + 1;
        while (--i >= 0) {
            long word = data[i];
            hc *= 257;
            hc ^= (int) word;
            hc *= 257;
            hc ^= (int) (word >>> 32);
        }
        return hc;
    }

    public static int hashOf(long[] data, int length) {
        return hash(data, length);
    }
}
