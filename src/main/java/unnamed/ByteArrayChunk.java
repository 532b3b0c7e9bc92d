/*
 * Holds HQC parameters through KeyBase plus the byte array that ByteArrayUtils.copy returns.
 */
package unnamed;

public final class ByteArrayChunk
extends KeyBase {
   public final byte[] data;

   public ByteArrayChunk(org.bouncycastle.pqc.crypto.hqc.HQCParameters parameters, byte[] bytes) {
      super(parameters);
      this.data = ByteArrayUtils.copy(bytes);
   }
}
