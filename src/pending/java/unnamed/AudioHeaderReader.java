/*
 * Reads the header packets of a packetized audio stream. The first packet builds StreamMetadata
 * and the track format, a packet whose low 7 type bits equal 3 supplies a seek table, and a packet
 * starting with 0xFF ends header processing, at which point processChunk returns false.
 * preparePosition works out each frame's block size from its header, and SeekMapImpl uses the
 * stored seek table to answer seeks and build a seek map. reset(true) clears the format and seek
 * state so that headers are read again.
 */
package unnamed;

import java.util.Arrays;

public final class AudioHeaderReader extends Extractor2 {
    public StreamMetadata format;
    public SeekMapImpl seekMap;

    @Override
    public final long preparePosition(ParsableByteArray byteArray) {
        byte[] headerData = byteArray.data;
        if ((headerData[0] & 0xFF) == 0xFF) {
            // The upper nibble of the third header byte selects how the block size is encoded; for
            // example, byte 0x69 gives 6.
            int spf = ((headerData[2] & 0xFF) >> 4) & 0xF;
            if (spf == 6 || spf == 7) {
                // For codes 6 and 7 the 4 fixed header bytes and an encoded number are read past
                // before FrameValidator reads the size.
                byteArray.skipBytes(4);
                byteArray.readEncodedLong();
            }
            int blockSize = FrameValidator.readBlockSize(spf, byteArray);
            // Rewound so later reads start from the beginning of the packet.
            byteArray.setPosition(0);
            return blockSize;
        }
        // Any packet whose first byte is not 0xFF gives -1.
        return -1;
    }

    @Override
    public final boolean processChunk(ParsableByteArray byteArray, long p1, TrackSetup trackSetup) {
        byte[] data = byteArray.data;
        StreamMetadata format = this.format;
        if (format == null) {
            this.format = new StreamMetadata(data, 17);
            format = this.format;
            // The track format is built from the packet bytes from offset 9 up to limit.
            trackSetup.format = format.buildFormat(Arrays.copyOfRange(data, 9, byteArray.limit), null);
            return true;
        }
        // The top bit is ignored, so both 0x03 and 0x83 select the seek-table branch.
        byte bit7Flip = (byte) (data[0] & 0x7F);
        if (bit7Flip == 3) {
            StreamMetadata.SeekTable framer = MetadataReader.readSeekTable(byteArray);
            // A copy of the current metadata in which only the seek table is replaced.
            StreamMetadata format2 = new StreamMetadata(format.minBlockSize, format.maxBlockSize, format.minFrameSize, format.maxFrameSize, format.sampleRate, format.channels, format.bitsPerSample, format.totalSamples, framer, format.metadata);
            this.format = format2;
            SeekMapImpl seekMap = new SeekMapImpl();
            seekMap.format = format2;
            seekMap.frameIndex = framer;
            seekMap.position = -1L;
            seekMap.timeUs = -1;
            this.seekMap = seekMap;
            return true;
        } else if (data[0] == -1) {
            SeekMapImpl seekMap = this.seekMap;
            if (seekMap != null) {
                seekMap.position = p1;
                trackSetup.trackOutput = seekMap;
            }
            // Throws NullPointerException if no track format was set by an earlier packet.
            trackSetup.format.getClass();
            // This is the only branch that returns false; every other packet returns true.
            return false;
        }
        return true;
    }

    @Override
    public final void reset(boolean b) {
        super.reset(b);
        if (b) {
            this.format = null;
            this.seekMap = null;
        }
    }

    public static final class SeekMapImpl implements PageSeeker {
        public StreamMetadata format;
        public StreamMetadata.SeekTable frameIndex;
        public long position;
        public long timeUs;

        @Override
        public final long getTimeUs(com.google.android.exoplayer2.extractor.ExtractorInput input) {
            long time = this.timeUs;
            if (time >= 0) {
                this.timeUs = -1L;
                // A pending value t is reported once as -(t + 2), so 100 gives -102, and is then
                // cleared; with nothing pending the result is -1.
                return -(time + 2);
            } else {
                return -1;
            }
        }

        @Override
        public final ca4 createSeekMap() {
            // Requires that a 0xFF packet has already set position.
            Assertions.checkState(position != -1);
            return new MetadataSeekMap(format, this.position);
        }

        @Override
        public final void seekTo(long p0) {
            long[] offsets = frameIndex.sampleNumbers;
            // The entry found by a floor search over the table's sample numbers becomes the
            // pending value that getTimeUs reports next.
            int index = ListenerIds.binarySearchFloor(offsets, p0, true);
            timeUs = offsets[index];
        }
    }
}
