/*
 * Builds and parses a compact frame header whose size field is 16 bits or, after a 0xFFFF escape,
 * 24 bits. writeHeader always emits the 7-byte escaped form into a ParsableByteArray. parseHeader
 * reads a header from a ParsableBitArray, moves past optional fields, and returns a FrameInfo
 * holding the sample rate, the frame length including the header, and the EMPTY table entry.
 */
package unnamed;

public final class AacHeaderUtil {
    // Audio samples per frame, by frame-rate index.
    public static final int[] EMPTY = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    // Writes a 7-byte header: sync word, a 0xFFFF size escape, then the 24-bit size.
    public static void writeHeader(int packetLen, ParsableByteArray adtsBuffer) {
        adtsBuffer.reset(7);
        byte[] adtsScratch = adtsBuffer.data;
        adtsScratch[0] = -84;
        adtsScratch[1] = 64;
        adtsScratch[2] = -1;
        adtsScratch[3] = -1;
        // Big-endian, keeping only the low 24 bits of packetLen; for example, 300 gives 0x00,
        // 0x01, 0x2C.
        adtsScratch[4] = (byte) ((packetLen >> 16) & 255);
        adtsScratch[5] = (byte) ((packetLen >> 8) & 255);
        adtsScratch[6] = (byte) (packetLen & 255);
    }

    public static FrameInfo parseHeader(ParsableBitArray bits) {
        int syncWord = bits.readBits(16);
        int frameSize = bits.readBits(16);
        int headerSize;
        // 0xFFFF means the real size follows in 24 bits.
        if (frameSize == 65535) {
            frameSize = bits.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        // Example: the bytes writeHeader makes for packetLen 300 read as sync word 44096, escape
        // 65535 and size 300, so the total is 307.
        int totalSize = frameSize + headerSize;
        // Only sync word 44097, one above what writeHeader emits, adds two more bytes to the
        // length.
        if (syncWord == 44097) {
            totalSize += 2;
        }
        // A 2-bit value of 3 starts a variable-length run of 2-bit groups, each followed by a
        // continue bit; these bits are read only to move past them.
        if (bits.readBits(2) == 3) {
            do {
                bits.readBits(2);
            } while (bits.readBit());
        }
        int frameCounter = bits.readBits(10);
        // Short-circuit: the 3-bit field exists only when the preceding bit is set, and two more
        // bits are skipped only when that field is nonzero.
        if (bits.readBit() && bits.readBits(3) > 0) {
            bits.skipBits(2);
        }
        int sampleRate;
        if (bits.readBit()) {
            sampleRate = 48000;
        } else {
            sampleRate = 44100;
        }
        int rateIndex = bits.readBits(4);
        int channelCount;
        if (sampleRate == 44100 && rateIndex == 13) {
            channelCount = EMPTY[rateIndex];
        } else if (sampleRate == 48000 && rateIndex < 14) {
            channelCount = EMPTY[rateIndex];
            // Example: frameCounter 9 gives case 4, so rateIndex 8 yields EMPTY[8] + 1 = 801.
            switch (frameCounter % 5) {
                case 1:
                case 3:
                    if (rateIndex == 3 || rateIndex == 8) {
                        channelCount++;
                    }
                    break;
                case 2:
                    if (rateIndex == 8 || rateIndex == 11) {
                        channelCount++;
                    }
                    break;
                case 4:
                    if (rateIndex == 3 || rateIndex == 8 || rateIndex == 11) {
                        channelCount++;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Any other rate and index pair, including 44100 with an index other than 13, yields
            // 0.
            channelCount = 0;
        }
        return new FrameInfo(sampleRate, totalSize, channelCount);
    }

    public static final class FrameInfo {
        public final int sampleRate;
        public final int frameLength;
        /** Audio samples in the frame (the frame-rate table's entry), from which the frame's duration follows. */
        public final int channels;

        public FrameInfo(int sampleRate, int frameLength, int channels) {
            this.sampleRate = sampleRate;
            this.frameLength = frameLength;
            this.channels = channels;
        }
    }
}
