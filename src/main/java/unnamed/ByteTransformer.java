/*
 * Maps an int value to another int, given bytes and an index.
 */
package unnamed;

public
interface ByteTransformer {
    int transform(int value, byte[] bytes, int index);
}
