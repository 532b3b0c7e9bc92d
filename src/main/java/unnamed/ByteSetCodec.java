/*
 * Contract for a codec that serializes a value to bytes and parses bytes into an insertion-ordered
 * set.
 */
package unnamed;

import java.util.LinkedHashSet;

public interface ByteSetCodec<T>
{
    LinkedHashSet parseSet(int p0, byte[] p1, int p2);
    
    byte[] serialize(T p0);
}
