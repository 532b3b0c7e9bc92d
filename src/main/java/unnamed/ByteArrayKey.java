/*
 * Wraps a byte array and an int tag so they can act as one hash key. Two keys are equal only when
 * their tags match and their arrays hold equal contents.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final byte[] bytes;
    public final int tag;

    public ByteArrayKey(final byte[] bytes, final int tag) {
        // Stores the array through ByteArrayUtils.copy, which is what equals and hashCode later
        // read.
        this.bytes = ByteArrayUtils.copy(bytes);
        this.tag = tag;
    }

    @Override
    public final boolean equals(final Object o) {
        return (o instanceof ByteArrayKey) && (((ByteArrayKey) o).tag == tag) && Arrays.equals(bytes,
                                                                                   ((ByteArrayKey) o).bytes);
    }

    @Override
    public final int hashCode() {
        // XOR with the tag lets keys with the same bytes but different tags hash apart.
        return ByteArrayUtils.hash(bytes) ^ tag;
    }
}
