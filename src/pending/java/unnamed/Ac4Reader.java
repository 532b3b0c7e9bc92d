/*
 * Turns an AC-4 elementary stream into TrackOutput samples with three states: find the sync word,
 * collect a 16-byte header, then copy the rest of the frame. dispatch must run before handle,
 * which requires the track output that dispatch creates. Each parsed header sets the frame size
 * and duration. It rebuilds the Format only when the sample rate, two channels or audio/ac4 MIME
 * type no longer match. Each finished frame is committed with flag 1 at timeUs, which then
 * advances by one frame duration. setPosition supplies the start time, and release returns to sync
 * search.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class Ac4Reader implements PlayerControl {
    public final BitBuffer2 headerScratch;
    public final ParsableByteArray3 headerBuffer;
    public final String containerId;
    public final int bitrate;
    public final String trackLanguage;
    /**
     * 0 is searching for sync, 1 is filling the header, and any other value is copying the frame
     * payload.
     */
    public int state;
    /**
     * Counts the bytes of the current frame consumed so far, the two sync bytes included. It runs
     * up to 16 in state 1 and up to frameSize afterwards.
     */
    public int bytesRead;
    /**
     * True when the last byte seen in state 0 was 0xAC, so a sync word split across two handle
     * calls is still found.
     */
    public boolean syncFlag;
    public long timeUs;
    public long frameDurationUs;
    public String language;
    public TrackOutput trackOutput;
    public Format2 format;
    public int frameSize;

    @Override
    public final void release() {
        this.state = 0;
        this.bytesRead = 0;
        this.syncFlag = false;
        // -9223372036854775807 marks an unset time; a frame cannot be committed until setPosition
        // supplies a real one.
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void setEnabled(boolean value) {
    }

    @Override
    public final void setPosition(int position, long timeUs) {
        this.timeUs = timeUs;
    }

    public Ac4Reader(String str, int n, String str2) {
        // headerBuffer wraps headerScratch's buffer. handle writes the header through headerBuffer
        // and parses it through headerScratch, so both must see the same 16 bytes.
        this.headerScratch = new BitBuffer2(new byte[16], 16);
        this.headerBuffer = new ParsableByteArray3((byte[]) this.headerScratch.buffer);
        this.containerId = str;
        this.bitrate = n;
        this.trackLanguage = str2;
        this.state = 0;
        this.bytesRead = 0;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void dispatch(ChannelHost extractorOutput, TrackIdGenerator trackIdGenerator) {
        // The newly generated id becomes the Format id through language, and its track id selects
        // the channel created on the output.
        trackIdGenerator.generateNewId();
        TrackIdGenerator trackIdGenerator2 = trackIdGenerator;
        trackIdGenerator2.checkInitialized();
        this.language = trackIdGenerator2.formatId;
        trackIdGenerator.checkInitialized();
        this.trackOutput = extractorOutput.createChannel(trackIdGenerator2.trackId, 1);
    }

    @Override
    public final void handle(ParsableByteArray3 parsableByteArray3) {
        SharedUtils.checkNotNull(this.trackOutput);
        while (parsableByteArray3.bytesLeft() > 0) {
            ParsableByteArray3 parsableByteArray2 = this.headerBuffer;
            switch (this.state) {
                case 0: {
                    // Scan for the sync word 0xAC40 or 0xAC41
                    while (parsableByteArray3.bytesLeft() > 0) {
                        if (!this.syncFlag) {
                            // 172 is 0xAC, the first sync byte.
                            this.syncFlag = parsableByteArray3.readUnsignedByte() == 172;
                            continue;
                        }
                        int leftByte = parsableByteArray3.readUnsignedByte();
                        this.syncFlag = leftByte == 172;
                        // A second byte of 64 (0x40) or 65 (0x41) completes the sync word. It is
                        // written back as the first two header bytes (-84 is 0xAC as a signed
                        // byte), so the header parse sees the full sync frame start.
                        if (leftByte == 64 || leftByte == 65) {
                            this.state = 1;
                            byte[] dataArr2 = parsableByteArray2.data;
                            dataArr2[0] = -84;
                            int secondByte;
                            if (leftByte == 65) {
                                secondByte = 65;
                            } else {
                                secondByte = 64;
                            }
                            dataArr2[1] = (byte) secondByte;
                            this.bytesRead = 2;
                            break;
                        }
                    }
                    continue;
                }
                case 1: {
                    byte[] data = parsableByteArray2.data;
                    // Copies no more than the rest of the 16-byte header; for example, with
                    // bytesRead 2 and 100 bytes available, 14 bytes are copied.
                    int lea = Math.min(parsableByteArray3.bytesLeft(), 16 - this.bytesRead);
                    parsableByteArray3.copyTo(this.bytesRead, data, lea);
                    this.bytesRead += lea;
                    if (this.bytesRead == 16) {
                        BitBuffer2 scratchBits = this.headerScratch;
                        scratchBits.seekBits(0);
                        Ac4Header ac4SyncFrame = Ac4Util.parseAc4SyncFrame(scratchBits);
                        int sampleRate = ac4SyncFrame.sampleRate;
                        Format2 format2 = this.format;
                        if (format2 == null || format2.channelCount != 2 || sampleRate != format2.sampleRate || !"audio/ac4".equals(format2.sampleMimeType)) {
                            FormatBuilder builder = new FormatBuilder();
                            builder.id = this.language;
                            builder.setLanguage(this.trackLanguage);
                            builder.setMimeType("audio/ac4");
                            builder.channelCount = 2;
                            builder.sampleRate = sampleRate;
                            builder.containerId = this.containerId;
                            builder.bitrate = this.bitrate;
                            this.format = new Format2(builder);
                            this.trackOutput.format(this.format);
                        }
                        this.frameSize = ac4SyncFrame.frameSize;
                        // Duration is frameDuration * 1,000,000 / sampleRate microseconds; for
                        // example, 2048 and 48000 give 42666.
                        this.frameDurationUs = ac4SyncFrame.frameDuration * 1000000L / this.format.sampleRate;
                        parsableByteArray2.setPosition(0);
                        // The 16 header bytes are emitted before the payload, and bytesRead stays
                        // 16, so frameSize counts the whole frame including the header.
                        this.trackOutput.appendData(16, parsableByteArray2);
                        this.state = 2;
                    }
                    continue;
                }
                default: {
                    // Copies only up to the frame end, leaving the next frame's bytes in the input
                    // for the following sync search.
                    int min = Math.min(parsableByteArray3.bytesLeft(), this.frameSize - this.bytesRead);
                    this.trackOutput.appendData(min, parsableByteArray3);
                    this.bytesRead += min;
                    if (this.bytesRead != this.frameSize) {
                        continue;
                    }
                    // Committing fails if no position has set timeUs since construction or
                    // release.
                    SharedUtils.checkValid(this.timeUs != -9223372036854775807L);
                    this.trackOutput.commitSample(this.timeUs, 1, this.frameSize, 0, null);
                    this.timeUs += this.frameDurationUs;
                    this.state = 0;
                    continue;
                }
            }
        }
    }
}
