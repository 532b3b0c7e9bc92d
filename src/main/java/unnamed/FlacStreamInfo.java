/*
 * Reads block sizes, sample rate, channel count, bit depth and total sample count from a fixed bit
 * layout with ExoPlayer's ParsableBitArray; fields must be read strictly in this order because
 * each read advances the bit position.
 */
package unnamed;

public final class FlacStreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int sampleRate;
    public final int channelCount;
    public final int bitsPerSample;
    public final long totalSamples;

    public FlacStreamInfo(byte[] data) {
        com.google.android.exoplayer2.util.ParsableBitArray reader = new com.google.android.exoplayer2.util.ParsableBitArray(data);
        // 136-bit prefix before the block sizes
        reader.skipBits(136);
        minBlockSize = reader.readBits(16);
        maxBlockSize = reader.readBits(16);
        // minimum and maximum frame size, not kept
        reader.readBits(24);
        reader.readBits(24);
        sampleRate = reader.readBits(20);
        // Both this and bitsPerSample are stored minus one: raw 1 gives 2 channels, raw 15 gives
        // 16 bits.
        channelCount = reader.readBits(3) + 1;
        this.bitsPerSample = reader.readBits(5) + 1;
        // A 36-bit value can exceed int range, so it is read as a long.
        totalSamples = reader.readBitsToLong(36);
    }
}
