/*
 * Holds a byte array together with a separately stored length value.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] data;
    public final int length;

    public ByteChunk(byte[] bArr, int i) {
        this.data = bArr;
        this.length = i;
    }
}
