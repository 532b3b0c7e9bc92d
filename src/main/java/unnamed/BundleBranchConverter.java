/*
 * Rewrites branch targets inside a stream of 16-byte bundles in place, keeping a running byte
 * count in position across calls so each bundle's offset in the whole stream is known. transform
 * walks whole bundles only. For each one it uses the low 5 bits of the first byte to pick a mask
 * from slotMasks. For each of the three 41-bit slots the mask selects, it tests two fields of the
 * slot and, when both match, replaces a 21-bit target with that target minus the bundle's stream
 * offset. Trailing bytes that do not fill a bundle are not converted.
 */
package unnamed;

/**
 * Adjusts branch targets inside 16-byte instruction bundles by the stream position of each
 * bundle.
 */
public final class BundleBranchConverter implements ByteTransformer {

  /** Per-template masks selecting which of the three instruction slots of a bundle are examined. */
  public static final int[] slotMasks = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 4, 6, 6, 0, 0, 7, 7, 4, 4, 0, 0, 4, 4, 0, 0};

    /**
     * Bytes converted over all earlier calls; added to a bundle's offset in the current buffer to
     * give its stream position.
     */
    public int position = 0;

    @Override
    public int transform(int bufferOffset, byte[] buffer, int length) {
        // Last start index at which a whole bundle fits; e.g. offset 0 and length 40 give 24, so
        // bundles at 0 and 16 are converted and 8 bytes are left.
        int limit = bufferOffset + length - WIDE_BYTES;

        int bundleBase = bufferOffset;
        while (bundleBase <= limit) {
            int opIdx = buffer[bundleBase] & 0x1F;
            int mask = slotMasks[opIdx];

            // Slots take 41 bits each after the 5-bit template, starting at bits 5, 46 and 87;
            // slot 2 begins in byte 10, so the 6-byte window never reads past the bundle.
            int bitCursor = 5;
            for (int s = 0; s < 3; s++) {
                if (((mask >>> s) & 1) != 0) {
                    int byteOff = bitCursor >>> 3;
                    int bitOff = bitCursor & 7;

                    long window = 0;
                    for (int b = 0; b < 6; b++) {
                        window |= (long) (buffer[bundleBase + byteOff + b] & 0xFF) << (b * 8);
                    }
                    long word = window >>> bitOff;

                    boolean isBL28 = ((int) (word >>> 37) & 0xF) == 0x5;
                    boolean notLocal = ((int) (word >>> 9) & 0x7) == 0;

                    if (isBL28 && notLocal) {
                        // The 21-bit target (bits 13-32 and bit 36) has the bundle's stream position subtracted.
                        long target = ((((int) (word >>> 36) & 1) << 20 | (int) (word >>> 13 & 0xFFFFFL)) << 4)
                                - (position + bundleBase - bufferOffset) >>> 4;
                        // The target is scaled by 16 before the subtraction and shifted back after
                        // it, e.g. field 256 at stream position 1024 gives (4096 - 1024) >>> 4 =
                        // 192. The edited word is then shifted back into place, and the low bitOff
                        // bits of the original window are restored.
                        word = (word & ~0x11FFFFE000L | (target & 0xFFFFFL) << 13 | (target & 0x100000L) << 16)
                                << bitOff | ((1 << bitOff) - 1) & window;
                        for (int b = 0; b < 6; b++) {
                            buffer[bundleBase + byteOff + b] = (byte) (word >>> (b * 8));
                        }
                    }
                }
                bitCursor += 41;
            }
            bundleBase += WIDE_BYTES;
        }
        // Counts only the whole bundles consumed, which is also what position advances by.
        int abs = bundleBase - bufferOffset;
        position += abs;
        return abs;
    }

  private static final int WIDE_BYTES = 16;
}
