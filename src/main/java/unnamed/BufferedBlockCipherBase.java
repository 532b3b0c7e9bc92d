package unnamed;

import java.util.Arrays;

/**
 * A block cipher fed with bytes of any length: they gather in buf (one block) and go through
 * cipher a whole block at a time; doFinal handles what is left.
 */
public abstract class BufferedBlockCipherBase {
    public byte[] buf;
    public int bufOffset;
    public boolean forEncryption;
    public BlockCipherEngine cipher;

    public BufferedBlockCipherBase() {
    }

    public BufferedBlockCipherBase(BlockCipherEngine cipher) {
        this.cipher = cipher;
        this.buf = new byte[cipher.blockSize()];
    }

    public abstract void init(boolean forEncryption, Tagged params) throws IllegalArgumentException;

    public abstract int getOutputSize(int len);

    public abstract int getUpdateOutputSize(int len);

    public abstract int processBytes(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws StreamException, IllegalStateException;

    public abstract int doFinal(byte[] out, int outOffset) throws StreamException, IllegalStateException, PaddingException;

    /** Clears the buffer and resets the cipher. */
    public void reset() {
        Arrays.fill(buf, (byte) 0);
        bufOffset = 0;
        cipher.reset();
    }
}
