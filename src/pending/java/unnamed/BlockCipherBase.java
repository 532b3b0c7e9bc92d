/*
 * Declares the init, processBytes, update, output-size and parameter operations of a block cipher
 * as overridable methods; every body here is throw null, so each raises NullPointerException
 * unless overridden.
 */
package unnamed;

public class BlockCipherBase {

    public int update(byte[] output, int outputOffset) throws StreamException, IllegalStateException, CipherTextException {
        throw null;
    }

    public int getUpdateOutputSize(int length) {
        throw null;
    }

    public CipherConfig getParameters() {
        throw null;
    }

    public int getOutputSize(int length) {
        throw null;
    }

    public void init(boolean forEncryption, CipherInitParams params) throws IllegalArgumentException {
        throw null;
    }

    public int processBytes(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws StreamException, IllegalStateException {
        throw null;
    }
}
