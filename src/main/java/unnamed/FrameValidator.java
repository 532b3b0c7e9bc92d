/*
 * Checks whether the bytes at a ParsableByteArray's current position form a FLAC frame header that
 * agrees with the stream's FlacStreamMetadata. It reads, in order, the header word, the coded
 * sample or frame number, any extra block-size and sample-rate bytes, and the trailing CRC-8 byte.
 * On the way it stores the frame's first sample in the caller's FrameResult. Any mismatch returns
 * false and leaves the position after whatever was already read.
 */
package unnamed;

public final class FrameValidator {
    public static boolean isValidFrame(ParsableByteArray parsableByteArray, com.google.android.exoplayer2.extractor.FlacStreamMetadata streamInfo, int syncCode, FrameResult result) {
        int frameStartPosition = parsableByteArray.position;
        long frameHeaderBeginning = parsableByteArray.readHeaderWord();
        // The sync code sits above the low 16 bits, which hold the block size, sample rate,
        // channel, sample size and reserved fields unpacked below.
        long frameSyncCode = frameHeaderBeginning >>> 16;
        if (frameSyncCode != syncCode) {
            return false;
        }
        // The sync code's lowest bit is the blocking-strategy flag, so syncCode must match that
        // bit too.
        boolean blockingStrategy = (frameSyncCode & 1) == 1;
        int blockSizeKey = (int) ((frameHeaderBeginning >> 12) & 15);
        int sampleRateKey = (int) ((frameHeaderBeginning >> 8) & 15);
        int channelAssignmentKey = (int) ((frameHeaderBeginning >> 4) & 15);
        int sampleSizeKey = (int) ((frameHeaderBeginning >> 1) & 7);
        boolean reservedFlag = (frameHeaderBeginning & 1) == 1;
        // Channel keys 0 to 7 must equal channels minus one, keys 8 to 10 need exactly two
        // channels, and keys above 10 are rejected. A sample-size key of 0 defers to the stream
        // info, and the reserved bit must be clear.
        if ((channelAssignmentKey <= 7 ? channelAssignmentKey != streamInfo.channels - 1 : channelAssignmentKey > 10 || streamInfo.channels != 2) || ((sampleSizeKey != 0 && sampleSizeKey != streamInfo.bitsPerSampleLookupKey) || reservedFlag)) {
            return false;
        }
        long sampleOrFrameNumber;
        try {
            sampleOrFrameNumber = parsableByteArray.readCodedNumber();
        } catch (NumberFormatException e) {
            return false;
        }
        // With the flag clear the coded value is a frame number: frame 3 with maxBlockSizeSamples
        // 4096 gives firstSample 12288.
        result.firstSample = blockingStrategy ? sampleOrFrameNumber : sampleOrFrameNumber * streamInfo.maxBlockSizeSamples;

        // Any extra block-size bytes are read before the sample-rate bytes; the header stores them
        // in that order, and the CRC covers both.
        int blockSize = readBlockSize(blockSizeKey, parsableByteArray);
        if (blockSize == -1 || blockSize > streamInfo.maxBlockSizeSamples) {
            return false;
        }
        int sampleRate = streamInfo.sampleRate;
        if (sampleRateKey != 0) {
            if (sampleRateKey <= 11) {
                if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                    return false;
                }
            } else if (sampleRateKey == 12) {
                // Key 12 stores the rate in kHz: a byte of 48 matches 48000.
                int sampleRateKhz = parsableByteArray.readUnsignedByte();
                if (sampleRateKhz * 1000 != sampleRate) {
                    return false;
                }
            } else if (sampleRateKey <= 14) {
                int sampleRateHz = parsableByteArray.readUnsignedShort();
                if (sampleRateKey == 14) {
                    // Key 14 stores tens of Hz, so 4410 becomes 44100; key 13 stores plain Hz.
                    sampleRateHz *= 10;
                }
                if (sampleRateHz != sampleRate) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // Reading the CRC byte last leaves the position just past it, which is why the checksum
        // loop stops one byte before endOfHeaderPos.
        int expectedCrc = parsableByteArray.readUnsignedByte();
        int crc = 0;
        int endOfHeaderPos = parsableByteArray.position;
        byte[] frameHeader = parsableByteArray.data;

        // CRC over the header bytes, excluding the CRC byte itself.
        for (int i1 = frameStartPosition; i1 < endOfHeaderPos - 1; i1++) {
            crc = ListenerIds.crcTable[crc ^ (frameHeader[i1] & 0xff)];
        }

        int initialCrcValue = ListenerIds.initValue;

        return expectedCrc == crc;
    }

    /**
     * Maps the 4-bit key to a sample count. Key 1 gives 192, and keys 2 to 5 give 576, 1152, 2304
     * and 4608. Keys 6 and 7 read an 8-bit or 16-bit value plus one, keys 8 to 15 give 256 up to
     * 32768, and key 0 gives -1.
     */
    public static int readBlockSize(int blockSizeKey, ParsableByteArray parsableByteArray) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);
            case 6:
                return parsableByteArray.readUnsignedByte() + 1;
            case 7:
                return parsableByteArray.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    public static final class FrameResult {
        /**
         * Written as soon as the coded number is read, even when a later check then returns false.
         */
        public long firstSample;
    }
}
