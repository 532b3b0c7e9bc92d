/*
 * Block subclass that passes type, flags, size and data straight to UncompressedBlock.
 */
package unnamed;

public final class RawBlock extends UncompressedBlock {
   public RawBlock(byte type, byte flags, int size, byte[] data) {
      super(type, flags, size, data);
   }
}
