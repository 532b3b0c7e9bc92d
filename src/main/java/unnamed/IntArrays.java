package unnamed;

import java.util.Collection;

/** Array helpers: hash codes of byte arrays (BouncyCastle's Arrays.hashCode) and ints out of a collection. */
public final class IntArrays {
    private IntArrays() {
    }

    public static int hash(byte[] data) {
        return org.bouncycastle.util.Arrays.hashCode(data);
    }

    public static int hashBytes(byte[] data) {
        return hash(data);
    }

    /** The collection's numbers in its iteration order as an int array. */
    public static int[] toIntArray(Collection values) {
        int[] result = new int[values.size()];
        int index = 0;
        for (Object value : values) {
            result[index++] = ((Number) value).intValue();
        }
        return result;
    }
}
