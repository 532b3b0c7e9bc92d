/*
 * Parses an MPEG-2 video elementary stream delivered packet by packet to consume, which passes
 * each packet's remaining bytes to the track output and then scans them for start codes. Until the
 * format is known, StartCodeBuffer gathers the sequence header (code 179) and its first extension
 * (code 181). The next other start code triggers parsing of size, aspect ratio and frame duration,
 * and setFormat is called once. Picture (0) and sequence (179) codes close the previous sample and
 * start timing the next. With a ClosedCaptionExtractor, user-data units (code 178) are gathered
 * and handed to it. createTracks must run before consume.
 */
package unnamed;

import android.util.Pair;
import com.google.android.exoplayer2.C;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public final class Mpeg2VideoReader implements ElementaryStreamReader {
    /**
     * Indexed by the 4-bit frame rate code minus one, so code 1 gives 23.976 and code 8 gives 60;
     * codes 0 and 9 to 15 fall outside and give a frame duration of zero.
     */
    public static final double[] SUPPORTED_FRAME_RATES = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};
    public String formatId;
    /**
     * Microseconds added to the last picture time when no seek time is pending; zero when the
     * frame rate code is out of range.
     */
    public long frameDurationUs;
    public boolean groupOfPicturesStart;
    public long pendingSeekTimeUs;
    public boolean pictureStarted;
    public long pictureTimeUs;
    public boolean previousWasPicture;
    /**
     * Running byte count since reset; sample sizes and offsets are differences against it.
     */
    public long totalBytesRead;
    public TrackOutput trackOutput;
    public final ClosedCaptionExtractor sideDataReader;
    public boolean formatSet;
    public final StartCodeBuffer startCodeBuffer;
    public final NalUnitBuffer userDataBuffer;
    public final ParsableByteArray userDataParsable;
    public final boolean[] prefixFlags;
    /**
     * Value of totalBytesRead at the first byte of the sample in progress.
     */
    public long lastPictureStartBytes;

    public Mpeg2VideoReader(ClosedCaptionExtractor sideDataReader) {
        this.sideDataReader = sideDataReader;
        this.prefixFlags = new boolean[4];
        StartCodeBuffer startCodeBuffer = new StartCodeBuffer();
        startCodeBuffer.buffer = new byte[128];
        this.startCodeBuffer = startCodeBuffer;
        if (sideDataReader != null) {
            // Created only with a caption extractor, so every user-data step checks userDataBuffer
            // for null; 178 matches the code that starts a unit in consume.
            this.userDataBuffer = new NalUnitBuffer(178);
            this.userDataParsable = new ParsableByteArray(1, false);
        } else {
            this.userDataBuffer = null;
            this.userDataParsable = null;
        }
        // Both times start unset.
        this.pendingSeekTimeUs = C.TIME_UNSET;
        this.pictureTimeUs = C.TIME_UNSET;
    }

    /**
     * Gathers the sequence header and extension as format data. started turns on at code 179 and
     * off once the header ends, length counts filled bytes, and skipLength is where the
     * extension's prefix begins, zero until one is seen.
     */
    public static final class StartCodeBuffer {
        public static final byte[] START_CODE = {0, 0, 1};
        public byte[] buffer;
        public int length;
        public int skipLength;
        public boolean started;

        /**
         * Copies data[offset, end) after the filled bytes and ignores everything while not
         * started. On overflow the new buffer is twice the needed size: length 120 plus 20 bytes
         * in 128 gives a 280-byte copy.
         */
        public final void append(int offset, byte[] data, int end) {
            if (!this.started) {
                return;
            }
            int readLength = end - offset;
            byte[] bArr = this.buffer;
            int bufferLength = bArr.length;
            int i = this.length + readLength;
            if (bufferLength < i) {
                this.buffer = Arrays.copyOf(bArr, i * 2);
            }
            System.arraycopy(data, offset, this.buffer, this.length, readLength);
            this.length += readLength;
        }
    }

    /**
     * trackOutput is checked first, so createTracks must have run. Each start code found splits
     * the packet: bytes before it go to the header and user-data buffers, and its code byte drives
     * format, caption and sample handling.
     */
    @Override // unnamed.ElementaryStreamReader
    public void consume(ParsableByteArray data) {
        GeneralUtils.verifyNotNull(this.trackOutput);
        int offset = data.position;
        int limit = data.limit;
        byte[] dataArray = data.data;
        this.totalBytesRead += data.bytesLeft();
        this.trackOutput.writeFormat(data.bytesLeft(), data);
        while (true) {
            int startCodeOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, this.prefixFlags);
            if (startCodeOffset == limit) {
                // No further start code in this packet: keep the remaining bytes buffered.
                if (!this.formatSet) {
                    this.startCodeBuffer.append(offset, dataArray, limit);
                }
                if (this.userDataBuffer != null) {
                    this.userDataBuffer.append(offset, dataArray, limit);
                }
                return;
            }
            // The code byte follows the three-byte 00 00 01 prefix.
            int startCodeValue = data.data[startCodeOffset + 3] & 255;
            // Negative when part of the prefix came in an earlier packet and was already appended;
            // its size is how many bytes to drop.
            int lengthToStartCode = startCodeOffset - offset;
            if (!this.formatSet) {
                if (lengthToStartCode > 0) {
                    this.startCodeBuffer.append(offset, dataArray, startCodeOffset);
                }
                int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                if (this.startCodeBuffer.started) {
                    StartCodeBuffer startCodeBuffer = this.startCodeBuffer;
                    // Drops prefix bytes already appended, so the buffer ends right before this
                    // start code.
                    startCodeBuffer.length -= bytesAlreadyPassed;
                    // Only the first extension code keeps collecting, with its offset saved in
                    // skipLength. The prefix is appended by hand because offset later skips past
                    // it. Any other code ends the header.
                    if (startCodeBuffer.skipLength == 0 && startCodeValue == 181) {
                        this.startCodeBuffer.skipLength = this.startCodeBuffer.length;
                        this.startCodeBuffer.append(0, StartCodeBuffer.START_CODE, 3);
                    } else {
                        this.startCodeBuffer.started = false;
                        String id = Objects.requireNonNull(this.formatId);
                        byte[] csdData = Arrays.copyOf(this.startCodeBuffer.buffer, this.startCodeBuffer.length);
                        // The buffer begins with 00 00 01 and the code byte, so header fields
                        // start at index 4.
                        int firstByte = csdData[4] & 255;
                        int secondThirdByte = csdData[5] & 255;
                        int fourthSeventhBitsOfThirdByte = csdData[6] & 255;
                        // Width and height are 12 bits each across bytes 4 to 6: bytes 2D 02 40
                        // give width 0x2D0 = 720 and height 0x240 = 576.
                        int width = (secondThirdByte >> 4) | (firstByte << 4);
                        int height = ((secondThirdByte & 15) << 8) | fourthSeventhBitsOfThirdByte;
                        float pixelWidthHeightRatio = 1.0f;
                        // The aspect code in the high nibble of byte 7 sets the pixel ratio as
                        // display ratio times height over width. For example, 720x576 with code 2
                        // gives 576*4/(720*3), about 1.067. Other codes keep 1.0.
                        int aspectRatioBits = (csdData[7] & 240) >> 4;
                        if (aspectRatioBits != 2) {
                            if (aspectRatioBits != 3) {
                                if (aspectRatioBits == 4) {
                                    pixelWidthHeightRatio = (float) (height * 121) / (width * 100);
                                }
                            } else {
                                pixelWidthHeightRatio = (float) (height * 16) / (width * 9);
                            }
                        } else {
                            pixelWidthHeightRatio = (float) (height * 4) / (width * 3);
                        }
                        ExoFormat.Builder builder = new ExoFormat.Builder();
                        builder.id = id;
                        builder.sampleMimeType = "video/mpeg2";
                        builder.width = width;
                        builder.height = height;
                        builder.pixelWidthHeightRatio = pixelWidthHeightRatio;
                        builder.initializationData = Collections.singletonList(csdData);
                        ExoFormat format = new ExoFormat(builder);
                        int frameRateCode = (csdData[7] & 15) - 1;
                        long frameDurationUs;
                        if (frameRateCode >= 0 && frameRateCode < SUPPORTED_FRAME_RATES.length) {
                            double frameRate = SUPPORTED_FRAME_RATES[frameRateCode];
                            // Frame rate extension from the sequence extension header.
                            int extensionByte = csdData[this.startCodeBuffer.skipLength + 9];
                            int frameRateExtensionN = (extensionByte & 96) >> 5;
                            int frameRateExtensionD = extensionByte & 31;
                            // The rate is scaled by (n+1)/(d+1) only when n and d differ. With
                            // code 5 and n equal to d it stays 30, giving 1000000/30 = 33333
                            // microseconds.
                            if (frameRateExtensionN != frameRateExtensionD) {
                                frameRate = (frameRateExtensionN + 1.0d) / (frameRateExtensionD + 1) * frameRate;
                            }
                            frameDurationUs = (long) (1000000.0d / frameRate);
                        } else {
                            frameDurationUs = 0L;
                        }
                        Pair pair = Pair.create(format, Long.valueOf(frameDurationUs));
                        this.trackOutput.setFormat((ExoFormat) pair.first);
                        this.frameDurationUs = (Long) pair.second;
                        // Header collection stops from here on; reset does not clear this flag.
                        this.formatSet = true;
                    }
                } else {
                    // Collection starts only at a sequence header code; for other codes the prefix
                    // append below is ignored while not started.
                    if (startCodeValue == 179) {
                        this.startCodeBuffer.started = true;
                    }
                    this.startCodeBuffer.append(0, StartCodeBuffer.START_CODE, 3);
                }
            }
            if (this.userDataBuffer != null) {
                int bytesAlreadyPassed;
                // Same correction as for the header: a negative distance means prefix bytes
                // already went into the unit.
                if (lengthToStartCode > 0) {
                    this.userDataBuffer.append(offset, dataArray, startCodeOffset);
                    bytesAlreadyPassed = 0;
                } else {
                    bytesAlreadyPassed = -lengthToStartCode;
                }
                // When the unit in progress ends here, it is unescaped and passed on with the time
                // of the picture being read.
                if (this.userDataBuffer.isComplete(bytesAlreadyPassed)) {
                    int unescapedLength = NalUnitUtil.unescapeLength(this.userDataBuffer.size, this.userDataBuffer.data);
                    this.userDataParsable.reset(unescapedLength, this.userDataBuffer.data);
                    this.sideDataReader.consumeUserData(this.pictureTimeUs, this.userDataParsable);
                }
                // A new unit starts only at code 178, and only when the byte before the code is 1.
                if (startCodeValue == 178 && data.data[startCodeOffset + 2] == 1) {
                    this.userDataBuffer.start(startCodeValue);
                }
            }
            if (startCodeValue == 0 || startCodeValue == 179) {
                // Bytes from this start code to the packet end were already written but belong to
                // the next sample.
                int bytesWrittenPastStartCode = limit - startCodeOffset;
                // Closes the previous sample only when it held a picture and the format is set.
                // For example, lastPictureStartBytes 1000, totalBytesRead 5000 and 300 bytes past
                // the code give size 3700 and offset 300.
                if (this.previousWasPicture && this.formatSet) {
                    long j = this.pictureTimeUs;
                    if (j != C.TIME_UNSET) {
                        // The key-frame flag is set only when a group of pictures header was seen
                        // since this sample began.
                        this.trackOutput.sampleMetadata(j, this.groupOfPicturesStart ? C.BUFFER_FLAG_KEY_FRAME : 0, (int) (this.totalBytesRead - this.lastPictureStartBytes) - bytesWrittenPastStartCode, bytesWrittenPastStartCode, null);
                    }
                }
                // A sequence header followed by a picture forms one sample: after code 179
                // previousWasPicture is false, so the following picture code does not start a new
                // sample.
                if (!this.pictureStarted || this.previousWasPicture) {
                    this.lastPictureStartBytes = this.totalBytesRead - bytesWrittenPastStartCode;
                    // A pending seek time wins. Otherwise the time is the previous one plus
                    // frameDurationUs, e.g. 40000 + 40000 = 80000. With no previous time it stays
                    // unset and that sample writes no metadata.
                    this.pictureTimeUs = this.pendingSeekTimeUs != C.TIME_UNSET ? this.pendingSeekTimeUs : this.pictureTimeUs != C.TIME_UNSET ? this.pictureTimeUs + this.frameDurationUs : C.TIME_UNSET;
                    this.groupOfPicturesStart = false;
                    this.pendingSeekTimeUs = C.TIME_UNSET;
                    this.pictureStarted = true;
                }
                this.previousWasPicture = startCodeValue == 0;
            } else if (startCodeValue == 184) {
                // Marks the sample in progress as a key frame; cleared when the next sample
                // starts.
                this.groupOfPicturesStart = true;
            }
            // Resumes at the code byte, so it is the first byte appended next.
            offset = startCodeOffset + 3;
        }
    }

    /**
     * Only the time is used; it applies to the next sample that starts.
     */
    @Override // unnamed.ElementaryStreamReader
    public void seek(int i, long j) {
        this.pendingSeekTimeUs = j;
    }

    /**
     * Reads formatId and trackId only after ensureInitialized; the caption extractor gets the same
     * generator to create its own tracks.
     */
    @Override // unnamed.ElementaryStreamReader
    public void createTracks(TrackSink extractorOutput, TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        idGenerator.ensureInitialized();
        this.formatId = idGenerator.formatId;
        idGenerator.ensureInitialized();
        this.trackOutput = extractorOutput.track(idGenerator.trackId, 2);
        ClosedCaptionExtractor closedCaptionExtractor = this.sideDataReader;
        if (closedCaptionExtractor != null) {
            closedCaptionExtractor.createTracks(extractorOutput, idGenerator);
        }
    }

    /**
     * Nothing to flush, since a sample is emitted only when a later start code closes it.
     */
    @Override // unnamed.ElementaryStreamReader
    public void packetFinished() {
    }

    /**
     * Clears scan, header and timing state but keeps formatSet and frameDurationUs, so the header
     * is not gathered again.
     */
    @Override // unnamed.ElementaryStreamReader
    public void reset() {
        NalUnitUtil.clearPrefixFlags(this.prefixFlags);
        this.startCodeBuffer.started = false;
        StartCodeBuffer startCodeBuffer = this.startCodeBuffer;
        startCodeBuffer.length = 0;
        startCodeBuffer.skipLength = 0;
        if (this.userDataBuffer != null) {
            this.userDataBuffer.reset();
        }
        this.totalBytesRead = 0L;
        this.pictureStarted = false;
        this.pendingSeekTimeUs = C.TIME_UNSET;
        this.pictureTimeUs = C.TIME_UNSET;
    }
}
