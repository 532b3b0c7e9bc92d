/*
 * Splits an AC-3 or E-AC-3 byte stream into frames for a SampleSink, using a three-state machine
 * driven by handle: find the 0x0B 0x77 sync word, buffer a 128-byte header, then forward the rest
 * of the frame. dispatch must run first to create the output, and setPosition must set a time
 * before the first frame completes. parseHeader reads the buffered header through headerBits and
 * publishes a new Format2 when the channel count, sample rate or MIME type changes. It also sets
 * frameSize and frameDurationUs and writes the header bytes as the start of the sample.
 */
package unnamed;

import java.util.Objects;

public final class Ac3StreamReader implements PlayerControl {
    public String formatId;
    public final String language;
    public final String label;
    public final int channelCount;

    /**
     * Created by dispatch; handle fails its null check until then.
     */
    public SampleSink trackOutput;
    public Format2 format;
    public int frameSize;
    public int state;
    /**
     * True when the last byte read was 0x0B; kept across handle calls so a sync word split between
     * two buffers is still found.
     */
    public boolean syncPending;
    /**
     * Microseconds per frame from the last header, added to timeUs after each frame.
     */
    public long frameDurationUs;

    /**
     * headerBytes wraps the same array as headerBits, so bytes copied in through one are parsed
     * through the other.
     */
    public final BitBuffer2 headerBits = new BitBuffer2(new byte[AC3_HEADER_SIZE], AC3_HEADER_SIZE);
    public final ParsableByteArray3 headerBytes = new ParsableByteArray3((byte[]) headerBits.data);
    /**
     * Bytes of the current frame handled so far, counting the two sync bytes and the header.
     */
    public int bufferPos;
    /**
     * Timestamp for the next frame; TIME_UNSET until setPosition is called.
     */
    public long timeUs;

    public Ac3StreamReader(String language, int channelCount, String label) {
        this.state = STATE_FINDING_SYNC;
        this.timeUs = TIME_UNSET;
        this.language = language;
        this.channelCount = channelCount;
        this.label = label;
    }

    @Override
    public void release() {
        // Resets parsing to a sync search; format and output are kept, so an unchanged stream
        // publishes no new format.
        this.state = STATE_FINDING_SYNC;
        this.bufferPos = 0;
        this.syncPending = false;
        this.timeUs = TIME_UNSET;
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void handle(ParsableByteArray3 data) {
        SharedUtils.checkNotNull(trackOutput);
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    // Looks for the 0x0B 0x77 sync word.
                    boolean found = false;
                    while (data.bytesLeft() > 0) {
                        if (!syncPending) {
                            syncPending = data.readUnsignedByte() == 0x0B;
                            continue;
                        }
                        int next = data.readUnsignedByte();
                        if (next == 0x77) {
                            syncPending = false;
                            found = true;
                            break;
                        }
                        // A 0x0B that is not followed by 0x77 may itself start the sync word, e.g.
                        // the bytes 0B 0B 77 match on the second 0B.
                        syncPending = next == 0x0B;
                    }
                    if (found) {
                        state = STATE_READING_HEADER;
                        // The search consumed the sync bytes, so they are put back at the start of
                        // the header.
                        headerBytes.data[0] = 0x0B;
                        headerBytes.data[1] = 0x77;
                        bufferPos = 2;
                    }
                    break;
                case STATE_READING_HEADER:
                    // The header can arrive across several calls; bufferPos resumes where the last
                    // copy stopped.
                    int bytesToCopy = Math.min(data.bytesLeft(), AC3_HEADER_SIZE - bufferPos);
                    data.readBytes(bufferPos, headerBytes.data, bytesToCopy);
                    bufferPos += bytesToCopy;
                    if (bufferPos == AC3_HEADER_SIZE) {
                        parseHeader();
                        state = STATE_READING_FRAME;
                    }
                    break;
                case STATE_READING_FRAME:
                    // bufferPos starts at 128 here, so only frameSize minus the header is
                    // forwarded; frameSize counts the whole frame.
                    bytesToCopy = Math.min(data.bytesLeft(), frameSize - bufferPos);
                    trackOutput.sampleData(bytesToCopy, data);
                    bufferPos += bytesToCopy;
                    if (bufferPos == frameSize) {
                        // Throws if no time was set by setPosition.
                        SharedUtils.checkValid(timeUs != TIME_UNSET);
                        trackOutput.sampleMetadata(
                                timeUs, 1, frameSize, 0, null);
                        // The next frame is stamped one frame duration later, e.g. 1536 samples at
                        // 48000 Hz add 32000 microseconds.
                        timeUs += frameDurationUs;
                        state = STATE_FINDING_SYNC;
                    }
                    break;
            }
        }
    }

    @Override
    public void dispatch(ChannelHost host, TrackIdSource idGen) {
        // A new ID is generated before formatId and trackId are read from idGen.
        idGen.generateNewId();
        idGen.checkInitialized();
        formatId = idGen.formatId;
        idGen.checkInitialized();
        trackOutput = host.createChannel(idGen.trackId, 1);
    }

    @Override
    public void setPosition(int position, long time) {
        // Only the time is taken; the position argument is ignored and the parse state is not
        // reset.
        timeUs = time;
    }

    /** Parses the buffered header, updates the output format and writes the header bytes out. */
    private void parseHeader() {
        BitBuffer2 bits = headerBits;
        bits.seekBits(0);

        int sampleRate;
        int sampleCount;
        int frameSize;
        int audioChannels;
        int bitrate;

        // After seekBits(0) this is bit 0; the look-ahead at bsid, at bit 40, returns here
        // afterwards.
        int savedPos = bits.blockSize * 8 + bits.bitOffset;
        bits.skipBits(40);
        int bsid = bits.readBits(5);
        bits.seekBits(savedPos);

        String mimeType;
        // bsid above 10 is parsed on the audio/eac3 path, and 10 or below on the audio/ac3 path.
        if (bsid > 10) {
            bits.skipBits(16);
            int strmtyp = bits.readBits(2);
            int substreamid = strmtyp == 1 ? 1
                    : strmtyp == 0 ? 0
                            : strmtyp == 2 ? 2
                                    : -1;

            bits.skipBits(3);
            // Frame size in bytes is twice the 11-bit field plus one, e.g. a field of 767 gives
            // 1536.
            frameSize = (bits.readBits(11) + 1) * 2;
            int fscod = bits.readBits(2);
            int numBlocks;
            int audio2d;
            // Code 3 reads a 2-bit index into lowSampleRates and fixes 6 blocks with audio2d set
            // to 3; other codes read audio2d and look up the block count in channelModes.
            if (fscod == 3) {
                sampleRate = GeneralUtils.lowSampleRates[bits.readBits(2)];
                audio2d = 3;
                numBlocks = 6;
            } else {
                audio2d = bits.readBits(2);
                numBlocks = GeneralUtils.channelModes[audio2d];
                sampleRate = GeneralUtils.sampleRates[fscod];
            }

            sampleCount = numBlocks * 256;
            // Bits per second, e.g. 1536 bytes at 48000 Hz over 6 blocks give 1536 * 48000 / 192 =
            // 384000.
            bitrate = ((frameSize * sampleRate) / (numBlocks * 32));

            int acmod = bits.readBits(3);
            int lfeon = bits.readBit() ? 1 : 0;
            // Channel count is the table entry for acmod, plus one when the LFE bit is set.
            audioChannels = GeneralUtils.channelCounts[acmod] + lfeon;
            // From here on, fields are only skipped to reach the final flag, with each skip
            // conditioned on acmod, lfeon, substreamid, audio2d or a flag bit just read.
            bits.skipBits(10);
            if (bits.readBit())
                bits.skipBits(8);
            if (acmod == 0) {
                bits.skipBits(5);
                if (bits.readBit())
                    bits.skipBits(8);
                acmod = 0;
            }

            if (substreamid == 1) {
                if (bits.readBit())
                    bits.skipBits(16);
                substreamid = 1;
            }
            if (bits.readBit()) {
                if (acmod > 2)
                    bits.skipBits(2);
                if ((acmod & 0x1) != 0 && acmod > 2)
                    bits.skipBits(6);
                if ((acmod & 0x4) != 0)
                    bits.skipBits(6);
                if (lfeon != 0 && bits.readBit())
                    bits.skipBits(5);
                if (substreamid == 0) {
                    if (bits.readBit())
                        bits.skipBits(6);
                    if (acmod == 0 && bits.readBit())
                        bits.skipBits(6);
                    if (bits.readBit())
                        bits.skipBits(6);
                    // A 2-bit length code: 1 skips 5 bits, 2 skips 12, 3 walks a variable block,
                    // and 0 skips nothing.
                    int mixdeflen = bits.readBits(2);
                    if (mixdeflen == 1) {
                        bits.skipBits(5);
                    } else if (mixdeflen == 2) {
                        bits.skipBits(12);
                    } else if (mixdeflen == 3) {
                        int mixdata0len = bits.readBits(5);
                        if (bits.readBit()) {
                            bits.skipBits(5);
                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }
                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }
                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }
                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }
                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }
                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }
                            if (bits.readBit()) {
                                bits.skipBits(4);
                            }
                            if (bits.readBit()) {
                                if (bits.readBit()) {
                                    bits.skipBits(4);
                                }
                                if (bits.readBit()) {
                                    bits.skipBits(4);
                                }
                            }
                        }
                        if (bits.readBit()) {
                            bits.skipBits(5);
                            if (bits.readBit()) {
                                bits.skipBits(7);
                                if (bits.readBit()) {
                                    bits.skipBits(8);
                                }
                            }
                        }
                        // Skips the 5-bit length plus 2, counted in bytes (e.g. a length of 3
                        // skips 40 bits), then realigns to a byte boundary.
                        bits.skipBits((mixdata0len + 2) * 8);
                        bits.alignToByte();
                    }
                    if (acmod < 2) {
                        if (bits.readBit())
                            bits.skipBits(14);
                        if (acmod == 0 && bits.readBit())
                            bits.skipBits(14);
                    }
                    // With audio2d 0, one 5-bit field may follow; otherwise there is one optional
                    // 5-bit field per block.
                    if (bits.readBit()) {
                        if (audio2d == 0) {
                            bits.skipBits(5);
                            audio2d = 0;
                        } else {
                            for (int i = 0; i < numBlocks; i++) {
                                if (bits.readBit()) {
                                    bits.skipBits(5);
                                }
                            }
                        }
                    }
                    substreamid = 0;
                }
            }
            if (bits.readBit()) {
                bits.skipBits(5);
                if (acmod == 2)
                    bits.skipBits(4);
                if (acmod >= 6)
                    bits.skipBits(2);
                if (bits.readBit())
                    bits.skipBits(8);
                if (acmod == 0 && bits.readBit())
                    bits.skipBits(8);
                if (fscod < 3)
                    bits.advanceBit();
            }
            if (substreamid == 0 && audio2d != 3)
                bits.advanceBit();
            if (substreamid == 2 && (audio2d == 3 || bits.readBit()))
                bits.skipBits(6);
            // Short-circuit order matters: the 6-bit and 8-bit fields are read only when the flag
            // is set, and unless both read 1 the type is audio/eac3.
            if (bits.readBit() && bits.readBits(6) == 1 && bits.readBits(8) == 1) {
                mimeType = "";
            } else {
                mimeType = "audio/eac3";
            }
        } else {
            // Skips the 16-bit sync word and the next 16 bits to reach the 2-bit sample rate code.
            bits.skipBits(32);
            int sampleRateCode = bits.readBits(2);
            // Code 3 leaves the MIME type null and, below, sets the sample rate to -1.
            mimeType = sampleRateCode == 3 ? null : "audio/ac3";
            int frameSizeCode = bits.readBits(6);
            // The table is indexed by the frame size code halved, and its value is scaled by 1000.
            bitrate = GeneralUtils.bitrates[frameSizeCode / 2] * 1000;
            frameSize = GeneralUtils.syncFrameSize(sampleRateCode, frameSizeCode);
            bits.skipBits(8);
            int channelMode = bits.readBits(3);

            // The optional 2-bit fields depend on channelMode: odd modes other than 1, modes with
            // bit 4 set, and mode 2.
            if ((channelMode & 0x1) != 0 && channelMode != 1) {
                bits.skipBits(2);
            }
            if ((channelMode & 0x4) != 0)
                bits.skipBits(2);
            if (channelMode == 2)
                bits.skipBits(2);
            sampleRate = sampleRateCode < 3 ? GeneralUtils.sampleRates[sampleRateCode]
                    : -1;
            int lfeon = bits.readBit() ? 1 : 0;
            audioChannels = GeneralUtils.channelCounts[channelMode] + lfeon;
            // Every AC-3 frame is taken as 1536 samples.
            sampleCount = 1536;
        }

        // A new format is built only when the channel count, sample rate or MIME type differs; a
        // change in bitrate alone keeps the old format.
        if (this.format == null || audioChannels != this.format.channelCount ||
                sampleRate != this.format.sampleRate ||
                !Objects.equals(mimeType, this.format.sampleMimeType)) {
            FormatBuilder builder = new FormatBuilder();
            builder.id = this.formatId;
            builder.setLabel(this.label);
            builder.setMimeType(mimeType);
            builder.channelCount = audioChannels;
            builder.sampleRate = sampleRate;
            builder.language = this.language;
            builder.flags = this.channelCount;
            builder.peakBitrate = bitrate;

            // Average bitrate is set only for audio/ac3; other types carry only the peak bitrate.
            if("audio/ac3".equals(mimeType)) {
               builder.averageBitrate = bitrate; 
            }
            this.format = new Format2(builder);
            this.trackOutput.format(this.format);
        }

        this.frameSize = frameSize;
        // Uses the sample rate of the current format, which the check above keeps in step with
        // this header.
        this.frameDurationUs = sampleCount * 1000000L /this.format.sampleRate;
        // Rewinds so the buffered header bytes are sent as the start of the sample.
        headerBytes.setPosition(0);
        this.trackOutput.sampleData(AC3_HEADER_SIZE, headerBytes);
    }

    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_FRAME = 2;
    /**
     * Bytes buffered and parsed as the header of each frame, sync word included.
     */
    private static final int AC3_HEADER_SIZE = 128;
    private static final long TIME_UNSET = -9223372036854775807L;
}
