package unnamed;

public class ByteBlock implements org.bouncycastle.crypto.CipherParameters {
    public final byte[] data;

    public ByteBlock(int i) {
        this.data = new byte[i];
    }

    public ByteBlock(byte[] bArr) {
        this(bArr, 0, bArr.length);
    }

    public ByteBlock(byte[] bArr, int i, int i2) {
        this(i2);
        System.arraycopy(bArr, i, this.data, 0, i2);
    }
}
