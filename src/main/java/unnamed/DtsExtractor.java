/*
 * Splits a DTS elementary stream into frames and hands them to a TrackOutput. consume runs a
 * three-state machine over whatever bytes arrive: state 0 scans for one of four sync words, state
 * 1 gathers an 18-byte header into scratch, and state 2 copies the rest of the frame. The first
 * complete header also yields the track format, which is sent once, while every header gives its
 * own frame size and duration. createTracks must run before consume, packetStarted supplies
 * timestamps, and seek clears the parse position but keeps the format.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import java.util.Arrays;

public final class DtsExtractor implements ElementaryStreamReader {
    /**
     * Total frame length in bytes, counting the sync word and header bytes already held in
     * scratch; recomputed from every header.
     */
    public int frameSize;
    /**
     * Microseconds one frame lasts; added to timeUs after each frame that received metadata.
     */
    public long frameDurationUs;
    /**
     * Bytes of the current frame taken so far, sync word included; state 1 runs it up to 18 and
     * state 2 up to frameSize.
     */
    public int sampleOffset;
    public TrackOutput trackOutput;
    public String formatId;
    public final String language;
    /**
     * Timestamp for the next complete frame; while it is TIME_UNSET, frames are written without
     * sample metadata.
     */
    public long timeUs = C.TIME_UNSET;
    /**
     * 0 searches for sync, 1 fills the header, 2 copies the frame body; any other value reaches
     * the default case.
     */
    public int state = 0;
    /**
     * Holds the current frame's header: the four sync bytes followed by 14 more.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(new byte[18]);
    /**
     * Rolling window of the last four bytes read during the sync search, newest in the low byte.
     */
    public int syncWord;
    /**
     * Built from the first complete header and then reused, so later headers only change frame
     * size and duration.
     */
    public ExoFormat format;

    public DtsExtractor(String language) {
        this.language = language;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void seek() {
        // Drops any partial sync, header or frame so parsing restarts at the next sync word;
        // format stays set, so the track format is not sent again.
        state = 0;
        sampleOffset = 0;
        syncWord = 0;
        timeUs = C.TIME_UNSET;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void packetStarted(int flags, long timeUs) {
        // An unknown packet timestamp keeps the running one, which has advanced by one frame
        // duration per frame.
        if (timeUs != C.TIME_UNSET) {
            this.timeUs = timeUs;
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public final void consume(ParsableByteArray data) {
        // trackOutput is only set in createTracks, so that call must come first.
        GeneralUtils.verifyNotNull(trackOutput);
        // Each state consumes what it can and the loop moves on, so a header or frame may span
        // several calls.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case 0:
                    if (findNextDtsSync(data)) {
                        byte[] byteBuffer = scratch.data;
                        // findNextDtsSync has already consumed the four sync bytes, so they are
                        // rebuilt from syncWord to make the header in scratch complete for parsing
                        // and output.
                        byteBuffer[0] = (byte) ((syncWord >> 24) & 0xFF);
                        byteBuffer[1] = (byte) ((syncWord >> 16) & 0xFF);
                        byteBuffer[2] = (byte) ((syncWord >> 8) & 0xFF);
                        byteBuffer[3] = (byte) (syncWord & 0xFF);
                        sampleOffset = 4;
                        // Clearing the window keeps the next search from matching on bytes of this
                        // sync word.
                        syncWord = 0;
                        state = 1;
                    }
                    break;
                case 1: {
                    byte[] headerBuffer = scratch.data;
                    // Reads only up to the end of the 18-byte header; e.g. with 4 bytes held and
                    // 10 left, all 10 are read, sampleOffset becomes 14 and the state stays 1
                    // until the next call.
                    int bytesToRead = Math.min(data.bytesLeft(), 18 - sampleOffset);
                    data.readBytes(sampleOffset, headerBuffer, bytesToRead);
                    sampleOffset += bytesToRead;
                    if (sampleOffset == 18) {
                        // Only the first header after construction sets the format.
                        if (format == null) {
                            String formatId = this.formatId;

                            ParsableBitArray ba;
                            // A big endian 16-bit header is parsed as it is
                            if (headerBuffer[0] == (byte) 0x7F) {
                                ba = new ParsableBitArray(headerBuffer, headerBuffer.length);
                            } else {
                                // Work on a copy so the header itself stays unchanged for the frame size below
                                byte[] frameData = Arrays.copyOf(headerBuffer, headerBuffer.length);
                                // 0xFF and 0xFE first bytes mark little-endian words; after the
                                // swap a 14-bit little-endian header starts with 0x1F like a
                                // big-endian one, and a 16-bit one with 0x7F.
                                if (frameData[0] == (byte) 0xFF || frameData[0] == (byte) 0xFE) {
                                    // Little endian: swap the bytes of every 16-bit word
                                    for (int i = 0; i < frameData.length - 1; i += 2) {
                                        byte temp = frameData[i];
                                        frameData[i] = frameData[i + 1];
                                        frameData[i + 1] = temp;
                                    }
                                }
                                ba = new ParsableBitArray(frameData, frameData.length);
                                if (frameData[0] == (byte) 0x1F) {
                                    // 14-bit words: pack the low 14 bits of every 16-bit word together
                                    ParsableBitArray ba2 = new ParsableBitArray(frameData, frameData.length);
                                    // Each pass reads 16 bits through ba2 but writes only 14
                                    // through ba, so ba's write position stays behind ba2's read
                                    // position; 18 bytes give nine passes.
                                    while (ba2.bitsLeft() >= 16) {
                                        ba2.skipBits(2); // 2 bits
                                        int next14BitChunk = ba2.readBits(14) & 0x3FFF; // 14 bits
                                        // sbs is how many chunk bits still fit in ba's current
                                        // byte: 8 at bit offset 0, 2 at offset 6.
                                        int sbs = Math.min(8 - ba.bitOffset, 14);
                                        // Clears that window of the byte while keeping the bits
                                        // before bitOffset and the bits after the window.
                                        ba.data[ba.byteOffset] = (byte) (ba.data[ba.byteOffset] & (0xFF00 >> ba.bitOffset | (1 << (8 - ba.bitOffset - sbs)) - 1));
                                        // Puts the top sbs bits of the chunk into the cleared
                                        // window.
                                        ba.data[ba.byteOffset] = (byte) (ba.data[ba.byteOffset] | ((next14BitChunk >>> (14 - sbs)) << (8 - ba.bitOffset - sbs)));
                                        int remaining = 14 - sbs;
                                        int i = ba.byteOffset + 1;
                                        // Writes whole bytes while more than 8 bits remain, then
                                        // the last bits into the top of the next byte; e.g. from
                                        // offset 0 the split is 8 then 6, leaving ba at offset 6,
                                        // and from offset 6 it is 2, 8 and 4.
                                        while (true) {
                                            if (remaining > 8) {
                                                ba.data[i] = (byte) (next14BitChunk >>> (remaining - 8));
                                                remaining -= 8;
                                                i++;
                                            } else {
                                                // Keeps the low 8 - remaining bits of the byte and
                                                // replaces the top ones with the chunk's last bits.
                                                ba.data[i] = (byte) (ba.data[i] & ((1 << (8 - remaining)) - 1));
                                                ba.data[i] = (byte) (ba.data[i] | ((next14BitChunk & ((1 << remaining) - 1)) << (8 - remaining)));
                                                // Moves ba past the 14 bits just written.
                                                ba.skipBits(14);
                                                break;
                                            }
                                        }
                                        ba.assertValidOffset();
                                    }
                                }
                                // Rewinds ba to the start of frameData so the field reads below
                                // begin at bit 0.
                                ba.reset(frameData.length, frameData);
                            }
                            // The 60 bits before the 6-bit amode field are skipped, then the
                            // fields are read in order.
                            int offsetBits = 60;
                            ba.skipBits(offsetBits);

                            // next 6 bits are the amodeCode
                            int amodeCode = ba.readBits(6);
                            int channelCount = DtsTables.channelsByAmode[amodeCode];

                            // next 4 bits are the sfreq index
                            int sfreqIndex = ba.readBits(4);
                            int sampleRate = DtsTables.sampleRatesBySfreq[sfreqIndex];

                            int rate = ba.readBits(5);
                            int bitrate;
                            // A 5-bit field ranges from 0 to 31; indexes 29 to 31 give a bitrate
                            // of -1, and a table value of 768 gives 384000.
                            if (rate >= 0 && rate < 29) {
                                bitrate = DtsTables.twiceBitratesKbps[rate] * 1000 / 2 /* half rate */;
                            } else {
                                bitrate = -1;
                            }
                            // next 10 bits are unnecessary

                            ba.skipBits(10);
                            int reservedBit = ba.readBits(2);

                            // Any nonzero value of these two bits adds one channel to the count
                            // from the amode table.
                            if (reservedBit > 0) {
                              channelCount++;
                            }

                            ExoFormat.Builder builder = new ExoFormat.Builder();
                            builder.id = formatId;
                            builder.sampleMimeType = "audio/vnd.dts";
                            builder.bitrate = bitrate;
                            builder.channelCount = channelCount;
                            builder.sampleRate = sampleRate;
                            builder.drmInitData = null;
                            builder.language = language;
                            format = new ExoFormat(builder);

                            // Sent once, since format stays set for the life of the reader.
                            trackOutput.setFormat(format);
                        }

                        int size;
                        boolean soundFrameHeaderType14Bits;
                        // Frame size is read from the unswapped header, so each layout takes its
                        // bits from different byte positions.
                        switch (headerBuffer[0]) {
                            case (byte) 0xFE: // 16-bit little endian
                                size = ((headerBuffer[4] & 0x03) << 12)
                                        | ((headerBuffer[7] & 0xFF) << 4)
                                        | ((headerBuffer[6] & 0xF0) >> 4);
                                size += 1;
                                soundFrameHeaderType14Bits = false;
                                break;
                            case (byte) 0xFF: // 14-bit little endian
                                size = ((headerBuffer[7] & 0x03) << 12)
                                        | ((headerBuffer[6] & 0xFF) << 4)
                                        | ((headerBuffer[9] & 0x3C) >> 2);
                                size += 1;
                                soundFrameHeaderType14Bits = true;
                                break;
                            case (byte) 0x1F: // 14-bit big endian
                                size = ((headerBuffer[6] & 0x03) << 12)
                                        | ((headerBuffer[7] & 0xFF) << 4)
                                        | ((headerBuffer[8] & 0x3C) >> 2);
                                size += 1;
                                soundFrameHeaderType14Bits = true;
                                break;
                            default: // 16-bit big endian
                                // Example: bytes 5 to 7 of 0x00, 0x7F, 0xF0 give 0 | 0x7F0 | 0xF =
                                // 2047, plus 1 = 2048 bytes.
                                size = ((headerBuffer[5] & 0x03) << 12)
                                        | ((headerBuffer[6] & 0xFF) << 4)
                                        | ((headerBuffer[7] & 0xF0) >> 4);
                                size += 1;
                                soundFrameHeaderType14Bits = false;
                                break;
                        }

                        if (soundFrameHeaderType14Bits) {
                            // 14-bit streams carry 14 payload bits per 16-bit word, so the size is
                            // scaled to bytes in the stream: 1792 becomes 1792 * 16 / 14 = 2048.
                            size = size * 16 / 14;
                        }
                        this.frameSize = size;

                        int samples;
                        // The block-count field is likewise placed per header layout, and each
                        // block counts 32 samples.
                        switch (headerBuffer[0]) {
                            case (byte) 0xFE: // 16-bit little endian
                                samples = (((headerBuffer[5] & 0x01) << 6)
                                        | ((headerBuffer[4] & 0xFC) >> 2))
                                        + 1;
                                samples = 32 * samples;
                                break;
                            case (byte) 0xFF: // 14-bit little endian
                                samples = (((headerBuffer[4] & 0x07) << 4)
                                        | ((headerBuffer[7] & 0x3C) >> 2))
                                        + 1;
                                samples = 32 * samples;
                                break;
                            case (byte) 0x1F: // 14-bit big endian
                                samples = (((headerBuffer[5] & 0x07) << 4)
                                        | ((headerBuffer[6] & 0x3C) >> 2))
                                        + 1;
                                samples = 32 * samples;
                                break;
                            default: // 16-bit big endian
                                // Example: bit 0 of byte 4 clear and byte 5 of 0x3C give 0x3C >> 2
                                // = 15, plus 1 = 16 blocks, so 512 samples.
                                samples = (((headerBuffer[4] & 0x01) << 6)
                                        | ((headerBuffer[5] & 0xFC) >> 2))
                                        + 1;
                                samples = 32 * samples;
                                break;
                        }

                        // Uses the sample rate of the first header; 512 samples at 48000 Hz give
                        // 512000000 / 48000 = 10666 microseconds after integer division.
                        this.frameDurationUs = (int) (samples * 1000000L / format.sampleRate);

                        // Rewinds scratch so the whole 18-byte header, sync word included, is
                        // written as the start of the frame.
                        scratch.setPosition(0);
                        trackOutput.writeFormat(18, scratch);
                        // sampleOffset stays 18, so state 2 copies frameSize - 18 more bytes.
                        state = 2;
                    }
                    break;
                }
                case 2: {
                    // The frame body may arrive across calls; each call copies what is present, up
                    // to the frame end.
                    int bytesToRead = Math.min(data.bytesLeft(), frameSize - sampleOffset);
                    trackOutput.writeFormat(bytesToRead, data);
                    sampleOffset += bytesToRead;
                    if (sampleOffset == frameSize) {
                        if (timeUs != C.TIME_UNSET) {
                            // Metadata covers the whole frame just written, header included,
                            // marked as a key frame with size frameSize.
                            trackOutput.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
                            // Advances the timestamp so the next frame of the same packet gets its
                            // own time.
                            timeUs += frameDurationUs;
                        }
                        // sampleOffset is reset only when the next sync word is found.
                        state = 0;
                    }
                    break;
                }
                default:
                    // An unknown state calls DispatchAdapter.fail and returns, leaving the
                    // remaining bytes unread.
                    DispatchAdapter.fail();
                    return;
            }
        }
    }

    private boolean findNextDtsSync(ParsableByteArray pes) {
        while (pes.bytesLeft() > 0) {
            // Shifts one byte in per step, so any four consecutive bytes can match, even across
            // consume calls since syncWord persists.
            int syncValue = syncWord << 8;
            syncWord = syncValue | pes.readUnsignedByte();
            if (syncWord == 2147385345 // 0x7FFE8001
                    || syncWord == -25230976 // 0xFE7F0180
                    || syncWord == 536864768 // 0x1FFFE800
                    || syncWord == -14745368) { // 0xFF1F00E8
                // Returns with the sync word's four bytes consumed and data positioned at the next
                // header byte.
                return true;
            }
        }
        // All input was read without a match; the partial window is kept for the next buffer.
        return false;
    }


    @Override // unnamed.ElementaryStreamReader
    public final void packetFinished() {}

    @Override // unnamed.ElementaryStreamReader
    public final void createTracks(TrackSink extractorOutput, TrackIdGenerator idGenerator) {
        // generateNewId must come before formatId and trackId are read, which checkInitialized
        // guards.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        formatId = idGenerator.formatId;
        idGenerator.checkInitialized();
        // Requests a track of type 1; the returned output receives the format and every frame.
        trackOutput = extractorOutput.track(idGenerator.trackId, 1);
    }

}
