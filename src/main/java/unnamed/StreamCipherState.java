package unnamed;

/**
 * Processes one block in cipher-feedback style: the feedback register is encrypted into a
 * keystream, XORed with the input, and the output block is shifted into the end of the register.
 */
public final class StreamCipherState {
    public byte[] feedback;
    public byte[] buffer;
    public byte[] keystream;
    public org.bouncycastle.crypto.BlockCipher cipher;
    public int blockSize;

    public final void xorKeystream(int inputOffset, byte[] input, byte[] output) throws StreamException, IllegalStateException {
        byte[] keystream = this.keystream;
        byte[] feedback = this.feedback;
        int n = blockSize;
        // Only input and output lengths are checked; feedback must hold at least blockSize bytes,
        // and output is always written from index 0.
        if (inputOffset + n > input.length) {
            throw new StreamException("input buffer too short");
        }
        if (n > output.length) {
            throw new StreamException("output buffer too short");
        }
        cipher.processBlock(feedback, 0, keystream, 0);
        for (int i = 0; i < n; i++) {
            output[i] = (byte) (keystream[i] ^ input[inputOffset + i]);
        }
        System.arraycopy(feedback, n, feedback, 0, feedback.length - n);
        System.arraycopy(output, 0, feedback, feedback.length - n, n);
    }
}
