package unnamed;

/**
 * Keeps a byte array next to the HqcParameters given to KeyBase.
 */
public final class ByteArrayChunk
extends KeyBase {
   public final byte[] data;

   public ByteArrayChunk(HqcParameters parameters, byte[] bytes) {
      super(parameters);
      this.data = ByteArrayUtils.copy(bytes);
   }
}
