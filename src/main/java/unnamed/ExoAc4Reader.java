/*
 * Cuts a byte stream into sync-word-led frames and hands each frame to a track output, stamping it
 * with a time when one is known. consume runs a three-state machine that keeps its place across
 * calls, so a frame may arrive split over many input chunks: find the sync word, gather a 16-byte
 * header, then copy the rest of the frame. The header is parsed with AacHeaderUtil for sample
 * rate, frame length and the time step, and a new format goes out only when it differs from the
 * last one. createTracks must run before consume, packetStarted supplies times, and seek restarts
 * the scan.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class ExoAc4Reader implements ElementaryStreamReader {
    /**
     * Set by createTracks and used as the id of every format this reader builds.
     */
    public String formatId;
    /**
     * Null until createTracks runs; consume checks it before reading anything.
     */
    public TrackOutput output;
    /**
     * Added to timeUs after each frame that was given a time.
     */
    public long sampleDurationUs;
    /**
     * The last format sent to the output, kept so that an unchanged header does not send it again.
     */
    public ExoFormat format;
    /**
     * The frame length from the header, which counts the 16 header bytes, because bytesRead keeps
     * counting from 16 through the body.
     */
    public int sampleSize;
    /**
     * This bit view and the byte view below wrap the same 16-byte array, so bytes copied in
     * through one are parsed through the other.
     */
    public final ParsableBitArray headerScratchBits;
    public final ParsableByteArray headerScratchBytes;
    /**
     * 0 searches for the sync word, 1 gathers the 16-byte header, 2 copies the rest of the frame.
     */
    public int state;
    /**
     * Bytes of the current frame taken so far, header included.
     */
    public int bytesRead;
    /**
     * Carries a 0xAC seen at the end of one chunk into the next call, so a sync word split across
     * chunks is still found.
     */
    public boolean lastByteWasAC;
    /**
     * Time of the next frame in microseconds, or C.TIME_UNSET when none is known yet.
     */
    public long timeUs;
    public final String language;

    public ExoAc4Reader(String str) {
        byte[] bArr = new byte[16];
        this.headerScratchBits = new ParsableBitArray(bArr, 16);
        this.headerScratchBytes = new ParsableByteArray(bArr);
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasAC = false;
        this.timeUs = C.TIME_UNSET;
        this.language = str;
    }

    /**
     * Drops any part-read header or frame and any pending time, so reading starts again at the
     * next sync word.
     */
    @Override // unnamed.ElementaryStreamReader
    public final void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasAC = false;
        this.timeUs = C.TIME_UNSET;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void consume(ParsableByteArray parsableByteArray2) {
        int i;
        int i2;
        // createTracks must have set the output before any data is consumed.
        GeneralUtils.verifyNotNull(this.output);
        while (parsableByteArray2.bytesLeft() > 0) {
            int i3 = this.state;
            ParsableByteArray parsableByteArray22 = this.headerScratchBytes;
            if (i3 != 0) {
                if (i3 != 1) {
                    if (i3 != 2) {
                        continue;
                    } else {
                        // In a 100-byte frame, bytesRead enters this state at 16, so at most 84
                        // more bytes are copied; any extra bytes stay for the next sync search.
                        int min = Math.min(parsableByteArray2.bytesLeft(), this.sampleSize - this.bytesRead);
                        this.output.writeFormat(min, parsableByteArray2);
                        int i4 = this.bytesRead + min;
                        this.bytesRead = i4;
                        int i5 = this.sampleSize;
                        if (i4 == i5) {
                            long j2 = this.timeUs;
                            if (j2 != C.TIME_UNSET) {
                                // Without a known time the frame's bytes still go out, but no
                                // sample entry is made and the clock does not advance.
                                this.output.sampleMetadata(j2, C.BUFFER_FLAG_KEY_FRAME, i5, 0, null);
                                this.timeUs += this.sampleDurationUs;
                            }
                            // The next frame starts with a fresh sync search.
                            this.state = 0;
                        }
                    }
                } else {
                    byte[] bArr = parsableByteArray22.data;
                    // Copies into the scratch at offset bytesRead, so a header split over calls
                    // fills up where it stopped.
                    int min2 = Math.min(parsableByteArray2.bytesLeft(), 16 - this.bytesRead);
                    parsableByteArray2.readBytes(this.bytesRead, bArr, min2);
                    int i6 = this.bytesRead + min2;
                    this.bytesRead = i6;
                    // The header is parsed only once all 16 bytes are present.
                    if (i6 == 16) {
                        ParsableBitArray parsableBitArray = this.headerScratchBits;
                        parsableBitArray.setPosition(0);
                        AacHeaderUtil.FrameInfo parseHeader = AacHeaderUtil.parseHeader(parsableBitArray);
                        int sampleRate = parseHeader.sampleRate;
                        ExoFormat format = this.format;
                        // A new format is built only when there is none yet or the channel count,
                        // sample rate or mime type differs, so setFormat is not called for every
                        // frame.
                        if (format == null || 2 != format.channelCount || sampleRate != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
                            ExoFormat.Builder builder = new ExoFormat.Builder();
                            builder.id = this.formatId;
                            builder.sampleMimeType = "audio/ac4";
                            builder.channelCount = 2;
                            builder.sampleRate = sampleRate;
                            builder.language = this.language;
                            ExoFormat newFormat = new ExoFormat(builder);
                            this.format = newFormat;
                            this.output.setFormat(newFormat);
                        }
                        this.sampleSize = parseHeader.frameLength;
                        ExoFormat format3 = this.format;
                        // The time step is the parsed header's channels field times a million over
                        // the format's sample rate.
                        this.sampleDurationUs = (parseHeader.channels * 1000000L) / format3.sampleRate;
                        // Rewinds the scratch so all 16 header bytes, sync word included, go to
                        // the output ahead of the body.
                        parsableByteArray22.setPosition(0);
                        this.output.writeFormat(16, parsableByteArray22);
                        // bytesRead stays at 16 here, and state 2 counts the body on from it.
                        this.state = 2;
                    }
                }
            } else {
                // Scan for the 0xAC40 / 0xAC41 sync word.
                while (parsableByteArray2.bytesLeft() > 0) {
                    if (!this.lastByteWasAC) {
                        // A byte that is not 0xAC leaves the flag false and the search goes on.
                        this.lastByteWasAC = parsableByteArray2.readUnsignedByte() == 172;
                    } else {
                        int r = parsableByteArray2.readUnsignedByte();
                        // A second 0xAC keeps the flag set, so 0xAC 0xAC 0x40 still matches on its
                        // last two bytes.
                        this.lastByteWasAC = r == 172;
                        if (r == 64 || r == 65) {
                            if (r == 65) {
                                i = 1;
                            } else {
                                i = 0;
                            }
                            this.state = 1;
                            byte[] bArr2 = parsableByteArray22.data;
                            // -84 is 0xAC as a signed byte; the two sync bytes already consumed
                            // are put back at the front of the header.
                            bArr2[0] = -84;
                            if (i != 0) {
                                i2 = 65;
                            } else {
                                i2 = 64;
                            }
                            bArr2[1] = (byte) i2;
                            // The header copy in state 1 resumes after these two bytes.
                            this.bytesRead = 2;
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public final void packetFinished() {
    }

    @Override // unnamed.ElementaryStreamReader
    public final void createTracks(TrackSink extractorOutput, TrackIdGenerator trackIdGenerator) {
        // A new id is generated first, and the generator is checked before each id is read.
        trackIdGenerator.generateNewId();
        trackIdGenerator.maybeThrowUninitializedError();
        this.formatId = trackIdGenerator.formatId;
        trackIdGenerator.maybeThrowUninitializedError();
        this.output = extractorOutput.track(trackIdGenerator.trackId, 1);
    }

    @Override // unnamed.ElementaryStreamReader
    public final void packetStarted(int i, long j) {
        // An unknown time keeps the current one, which goes on advancing by sampleDurationUs per
        // frame.
        if (j != C.TIME_UNSET) {
            this.timeUs = j;
        }
    }
}
