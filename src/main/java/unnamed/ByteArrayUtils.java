package unnamed;

import org.bouncycastle.util.Arrays;

/**
 * Copies, joins and hashes primitive arrays for the key and field-element classes. The work is
 * done by Bouncy Castle's {@link Arrays}; a null array gives null (copies) or 0 (hashes).
 */
public final class ByteArrayUtils {

    private ByteArrayUtils() {
    }

    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static short[] copy(short[] data) {
        return Arrays.clone(data);
    }

    public static int[] copy(int[] data) {
        return Arrays.clone(data);
    }

    public static long[] copy(long[] data) {
        return Arrays.clone(data);
    }

    public static byte[] copyOf(byte[] data) {
        return Arrays.clone(data);
    }

    public static int[] copyOf(int[] data) {
        return Arrays.clone(data);
    }

    public static long[] copyOf(long[] data) {
        return Arrays.clone(data);
    }

    /** The bytes of data from index from (inclusive) up to index to (exclusive). */
    public static byte[] copyRange(int from, byte[] data, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        return Arrays.concatenate(a, b);
    }

    public static byte[] concatenate(byte[] a, byte[] b) {
        return Arrays.concatenate(a, b);
    }

    public static byte[] concatenate(byte[] a, byte[] b, byte[] c) {
        return Arrays.concatenate(a, b, c);
    }

    public static int hash(byte[] data) {
        return Arrays.hashCode(data);
    }

    /** Hash of the first len words of x. */
    public static int hash(int len, int[] x) {
        return Arrays.hashCode(x, 0, len);
    }

    public static int hashWords(int len, int[] x) {
        return Arrays.hashCode(x, 0, len);
    }

    public static int hashInts(int len, int[] x) {
        return Arrays.hashCode(x, 0, len);
    }

    /** Hash of the first len limbs of x. */
    public static int hashOf(long[] x, int len) {
        return Arrays.hashCode(x, 0, len);
    }

    public static int hashOf(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashBytes(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int arrayHash(int[] data) {
        return Arrays.hashCode(data);
    }
}
