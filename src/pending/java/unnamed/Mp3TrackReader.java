/*
 * Splits an MPEG audio byte stream into frames for a TrackOutput, with timestamps. handle runs a
 * three-state machine that persists across calls. State 0 scans for the frame sync, state 1
 * gathers the four header bytes and parses them with MpegFrameHeader, and state 2 passes the rest
 * of the frame to trackOutput.d and closes it with trackOutput.f. dispatch must run before handle,
 * because it creates the trackOutput that handle checks. setPosition gives the starting time, and
 * each finished frame advances it by one frame duration.
 */
package unnamed;

public final class Mp3TrackReader implements PlayerControl {
    public int bytesRead;
    public int frameSize;
    public final String language;
    public final String label;
    public long timeUs;
    public TrackOutput trackOutput;
    public String trackId;
    public final int trackType;
    public int state = 0;
    public final ParsableByteArray3 headerBuffer = new ParsableByteArray3(4);
    public final MpegFrameHeader headerParser = new MpegFrameHeader();
    public long frameDurationUs;
    public boolean formatSent = false;
    /**
     * Kept between calls so a sync whose two bytes fall in different buffers is still found.
     */
    public boolean lastWasFf = false;

    public Mp3TrackReader(String str, int i, String str2) {
        byte[] bArr = this.headerBuffer.data;
        // Header byte 0 is preset to 0xFF because the sync scan consumes that byte without copying
        // it and stores only the second byte.
        bArr[0] = -1;
        // Long.MIN_VALUE + 1 marks the time as unknown until setPosition supplies one.
        this.timeUs = -9223372036854775807L;
        this.language = str;
        this.trackType = i;
        this.label = str2;
    }

    @Override // unnamed.PlayerControl
    public final void release() {
        // Resets parsing and time but keeps formatSent, so the format is not built again after a
        // reset.
        this.state = 0;
        this.bytesRead = 0;
        this.lastWasFf = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override // unnamed.PlayerControl
    public final void setEnabled(boolean z) {
    }

    @Override // unnamed.PlayerControl
    public final void handle(ParsableByteArray3 parsableByteArray3) {
        SharedUtils.checkNotNull(this.trackOutput);
        outer_loop:
        while (parsableByteArray3.bytesLeft() > 0) {
            int i = this.state;
            ParsableByteArray3 parsableByteArray32 = this.headerBuffer;
            boolean z = true;
            if (i != 0) {
                if (i != 1) {
                    // bytesRead is still 4 from the header, so frameSize includes the header bytes
                    // already passed to trackOutput and only the remainder is copied here.
                    int min = Math.min(parsableByteArray3.bytesLeft(), this.frameSize - this.bytesRead);
                    this.trackOutput.d(min, parsableByteArray3);
                    int i2 = this.bytesRead + min;
                    this.bytesRead = i2;
                    if (i2 >= this.frameSize) {
                        // Closing a frame needs a known time; checkValid is given false when
                        // setPosition never set one.
                        if (this.timeUs == -9223372036854775807L) {
                            z = false;
                        }
                        SharedUtils.checkValid(z);
                        this.trackOutput.f(this.timeUs, 1, this.frameSize, 0, null);
                        this.timeUs += this.frameDurationUs;
                        this.bytesRead = 0;
                        this.state = 0;
                    }
                } else {
                    // Header bytes land in headerBuffer at offset bytesRead, which is 2 right
                    // after a sync.
                    int min2 = Math.min(parsableByteArray3.bytesLeft(), 4 - this.bytesRead);
                    parsableByteArray3.readBytes(this.bytesRead, parsableByteArray32.data, min2);
                    int i3 = this.bytesRead + min2;
                    this.bytesRead = i3;
                    if (i3 >= 4) {
                        parsableByteArray32.setPosition(0);
                        int readInt = parsableByteArray32.readInt();
                        MpegFrameHeader mpegFrameHeader = this.headerParser;
                        if (mpegFrameHeader.parseHeader(readInt)) {
                            this.frameSize = mpegFrameHeader.frameSize;
                            // Only the first valid header builds the format; later headers only
                            // update frameSize.
                            if (!this.formatSent) {
                                // Example: 1152 samples per frame at sampleRate 44100 gives
                                // 1152000000 / 44100 = 26122 microseconds after integer division.
                                this.frameDurationUs = (mpegFrameHeader.samplesPerFrame * 1000000L) / mpegFrameHeader.sampleRate;
                                oja formatBuilder = new oja();
                                formatBuilder.a = this.trackId;
                                formatBuilder.a(this.label);
                                formatBuilder.d(mpegFrameHeader.versionName);
                                formatBuilder.m = 4096;
                                formatBuilder.B = mpegFrameHeader.channelCount;
                                formatBuilder.C = mpegFrameHeader.sampleRate;
                                formatBuilder.d = this.language;
                                formatBuilder.f = this.trackType;
                                this.trackOutput.b(new Format2(formatBuilder));
                                this.formatSent = true;
                            }
                            // The four header bytes go to trackOutput first, as the start of the
                            // frame.
                            parsableByteArray32.setPosition(0);
                            this.trackOutput.d(4, parsableByteArray32);
                            this.state = 2;
                        } else {
                            this.bytesRead = 0;
                            this.state = 1;
                        }
                    }
                }
            } else {
                // scan for the frame sync: a 0xFF byte followed by a byte with its top three bits set
                byte[] bArr = parsableByteArray3.data;
                int i4 = parsableByteArray3.position;
                int i5 = parsableByteArray3.limit;
                while (i4 < i5) {
                    int i6 = i4 + 1;
                    // Example: bytes FF FB stop the scan after FB, which becomes header byte 1
                    // with bytesRead set to 2; FF FF also matches.
                    boolean z2 = (bArr[i4] & 255) == 255;
                    boolean z3 = this.lastWasFf && (bArr[i4] & 224) == 224;
                    this.lastWasFf = z2;
                    if (z3) {
                        parsableByteArray3.setPosition(i6);
                        this.lastWasFf = false;
                        byte[] bArr2 = parsableByteArray32.data;
                        bArr2[1] = bArr[i4];
                        this.bytesRead = 2;
                        this.state = 1;
                        continue outer_loop;
                    }
                    i4 = i6;
                }
                // With no sync found, the whole buffer is consumed and lastWasFf records whether
                // its last byte was 0xFF.
                parsableByteArray3.setPosition(i5);
            }
        }
    }

    @Override // unnamed.PlayerControl
    public final void dispatch(ChannelHost channelHost, TrackIdGenerator idGenerator) {
        // The ids are read only after checkInitialized, and the trackOutput made here is the one
        // handle requires.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.trackId = idGenerator.formatId;
        idGenerator.checkInitialized();
        this.trackOutput = channelHost.createChannel(idGenerator.trackId, 1);
    }

    @Override // unnamed.PlayerControl
    public final void setPosition(int i, long j) {
        // Only the time is kept; the int argument is ignored.
        this.timeUs = j;
    }
}
