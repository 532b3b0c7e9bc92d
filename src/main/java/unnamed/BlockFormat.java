package unnamed;

/** The layout of a block-aligned audio stream (WAV): bytes per block and frames per second. */
public final class BlockFormat {
    public final int blockSize;
    public final int frameRateHz;

    public BlockFormat(int blockSize, int frameRateHz) {
        this.blockSize = blockSize;
        this.frameRateHz = frameRateHz;
    }
}
