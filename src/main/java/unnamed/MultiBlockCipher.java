/*
 * A block cipher that can also process several consecutive blocks in one call.
 */
package unnamed;

public interface MultiBlockCipher extends org.bouncycastle.crypto.BlockCipher {
   int getMultiBlockSize();

   int processBlocks(byte[] input, int inOffset, int count, byte[] output, int outOffset) throws org.bouncycastle.crypto.DataLengthException, IllegalStateException;
}
