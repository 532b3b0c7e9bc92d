package unnamed;

/** A block cipher: set up with a direction and key, then turns one block at a time. */
public interface BlockCipherEngine {
    void init(boolean forEncryption, Tagged params) throws IllegalArgumentException;

    int blockSize();

    /** Turns the block at in[inOff] into out[outOff]; returns the block size. */
    int processBlock(byte[] in, int inOff, int outOff, byte[] out);

    void reset();
}
