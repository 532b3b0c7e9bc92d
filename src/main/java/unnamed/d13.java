package unnamed;

public interface d13 extends org.bouncycastle.crypto.BlockCipher {
   int c();

   /**
    * Copies or transforms count bytes from input at inOffset into output at outOffset.
    */
   int d(byte[] input, int inOffset, int count, byte[] output, int outOffset) throws org.bouncycastle.crypto.DataLengthException, IllegalStateException;
}
