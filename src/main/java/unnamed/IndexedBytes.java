/*
 * Holds a byte array, the object it belongs to and a mutable position that starts at zero.
 */
package unnamed;

public final class IndexedBytes {
    public final BytesOwner owner;
    public final byte[] data;
    public int position;

    public IndexedBytes(BytesOwner owner, byte[] data) {
        super();
        this.owner = owner;
        this.data = data;
    }
}
