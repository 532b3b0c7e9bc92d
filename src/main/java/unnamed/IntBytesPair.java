/*
 * Holds an int kind together with a byte array payload, both set once.
 */
package unnamed;

public final class IntBytesPair {
    public final int kind;
    public final byte[] payload;

    public IntBytesPair(int i, byte[] bArr) {
        this.kind = i;
        this.payload = bArr;
    }
}
