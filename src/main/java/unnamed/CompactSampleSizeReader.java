/*
 * Reads a count and then packed unsigned entries from a track box's sampleSizeData. getVideoHeight
 * gives the entry count, and each getVideoDuration call reads the next entry, moving the shared
 * data position forward, so entries come back strictly in order.
 */
package unnamed;

public final class CompactSampleSizeReader implements MediaDimensions {
    @Override // unnamed.MediaDimensions
    public int getVideoWidth() {
        return -1;
    }

    public final int fieldSize;
    public int lastByte;
    public final ParsableByteArray3 data;
    public int readIndex;
    public final int sampleCount;

    public CompactSampleSizeReader(TrackBox box) {
        this.data = box.sampleSizeData;
        this.data.skipBytes(12);
        // Only the low byte of this word is kept as the entry width in bits.
        this.fieldSize = this.data.readInt() & 255;
        this.sampleCount = this.data.readInt();
    }

    @Override // unnamed.MediaDimensions
    public int getVideoHeight() {
        return this.sampleCount;
    }

    @Override // unnamed.MediaDimensions
    public int getVideoDuration() {
        if (this.fieldSize == 8) {
            return this.data.readUnsignedByte();
        }
        if (this.fieldSize == 16) {
            return this.data.readUnsignedShort();
        }
        // 4-bit entries: two values per byte, high nibble first.
        int i = this.readIndex;
        this.readIndex = i + 1;
        // Any width other than 8 or 16 lands here. Even indices read a new byte and odd ones reuse
        // it, so byte 0xA7 yields 10 and then 7.
        if (i % 2 == 0) {
            this.lastByte = this.data.readUnsignedByte();
            return (this.lastByte & 240) >> 4;
        }
        return this.lastByte & 15;
    }
}
